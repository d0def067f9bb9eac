package com.taltevio.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页返回：{"success":true,"message":"…","code":200,
 * "result":{"records":[…],"total":N,"size":10,"current":1,"pages":P}}
 */
public class BasePageBean<T> {

    private boolean success;
    private String message;
    private int code;
    /**
     * Check isSuccess before reading the page; result holds the records and the counts.
     */
    private ListData<T> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ListData<T> getResult() {
        return result;
    }

    /**
     * One page of records; pages is the page count, so page == pages means the last page.
     */
    public static class ListData<T> implements Serializable {

        private List<T> records;
        private int total;
        private int size;
        private int current;
        /**
         * Page count from the server, e.g. total 25 with size 10 gives pages 3 and current runs 1
         * to 3.
         */
        private int pages;

        public List<T> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }
    }
}
