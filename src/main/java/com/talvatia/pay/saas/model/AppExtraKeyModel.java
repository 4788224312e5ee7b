/*
 * Plain Lombok data holder for flavor, app id and version strings.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class AppExtraKeyModel {

    private String applicationFlavor;

    private String abcpAppId;

    private String abcpAppVersion;

}
