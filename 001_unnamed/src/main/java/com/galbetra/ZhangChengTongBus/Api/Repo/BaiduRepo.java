/*
 * A plain holder for the parsed reply, read only through getters; the nesting follows the reply:
 * result, then origin, then a content list whose entries carry only a name.
 */
package com.galbetra.ZhangChengTongBus.Api.Repo;

import java.util.List;

/**
 * Reply of the Baidu direction web API: status 0 is success; result holds the routes and the
 * matched origin places.
 */
public class BaiduRepo {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RoutesBean> routes;
        private OriginBean origin;

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public OriginBean getOrigin() {
            return origin;
        }

        /**
         * No route fields are mapped, so route entries carry no data here; only the size of the
         * routes list is usable.
         */
        public static class RoutesBean {
        }

        public static class OriginBean {
            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
