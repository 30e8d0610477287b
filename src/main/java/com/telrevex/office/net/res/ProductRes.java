/*
 * The data of product/list, which Gson fills from same-named JSON keys: a list of products, each
 * with an id, a name and a price.
 */
package com.telrevex.office.net.res;

import java.util.List;

public class ProductRes {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;

        private String productName;

        private double price;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public double getPrice() {
            return price;
        }
    }
}
