package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * Label groups: each has a name and its child labels, each with an id and a name.
 */
public class FlowData {
    public static class DataBean {
        private String sname;
        private ArrayList<ChildBean> child;

        public String getSname() {
            return sname;
        }

        public ArrayList<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String id;
            private String sname;

            public String getId() {
                return id;
            }

            public String getSname() {
                return sname;
            }
        }
    }
}
