/*
 * Only nests types. DataBeanX holds SubTypesBean, a named group whose childs list holds ChildsBean
 * entries, giving the picker its two levels.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * Groups for the two-level picker popup: each group has a name and children, a child being a
 * coupon with its id and category.
 */
public class OrderEditEntity {

    /**
     * Has no fields of its own; it only scopes SubTypesBean.
     */
    public static class DataBeanX {

        public static class SubTypesBean {
            private String name;
            /**
             * This is null until setChilds is called.
             */
            private List<ChildsBean> childs;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildsBean> getChilds() {
                return childs;
            }

            public void setChilds(List<ChildsBean> childs) {
                this.childs = childs;
            }

            /**
             * Built whole through its constructor and has no setters, so an entry cannot change
             * after it is made.
             */
            public static class ChildsBean {
                private String name;
                private String id;
                private String catetory_type;

                /**
                 * Arguments are stored as given, including null.
                 */
                public ChildsBean(String name, String id, String catetory_type) {
                    this.name = name;
                    this.id = id;
                    this.catetory_type = catetory_type;
                }

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }

                public String getCatetory_type() {
                    return catetory_type;
                }
            }
        }
    }
}
