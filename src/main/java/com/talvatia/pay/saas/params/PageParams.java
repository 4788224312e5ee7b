package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * Paging of a list query: pageIndex counts from 1.
 */
public class PageParams implements Serializable {
    /**
     * Defaults to the first page of 20 rows. Page 3 starts at row 41.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
}
