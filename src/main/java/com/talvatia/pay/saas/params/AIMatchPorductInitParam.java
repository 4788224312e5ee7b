package com.talvatia.pay.saas.params;

import lombok.Data;

/**
 * Start-up settings of the AI product-matching service: the provider and its licence data.
 */
@Data
public class AIMatchPorductInitParam {
    /**
     * All fields are strings passed on as given; nothing here checks them.
     */
    private String companyType;
    private String companyName;
    private String socialCode;
    private String socialKey;
    private String cdKey;
    private String isBindDevice;
}
