/*
 * Wraps a list of coordinate points for the line page's script. Callers create NewsBean points,
 * put them in a ResultBean, and use its toString as the JSON text.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Points handed to the line page's script; ResultBean.toString() is its JSON, e.g. {"news":[{"lon":"..","lat":".."}]}.
 */
public class JsEntity {
    private ResultBean result;

    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {
        private List<NewsBean> news;

        public void setNews(List<NewsBean> news) { this.news = news; }

        @Override
        public String toString() {
            // A new Gson is created on every call. Gson leaves out null fields by default, so a
            // ResultBean whose news was never set gives {}.
            return new Gson().toJson(this);
        }

        public static class NewsBean {
            private String lon;
            private String lat;

            /**
             * Coordinates are kept as strings, so they come out quoted in the JSON.
             */
            public NewsBean(String lon, String lat) {
                this.lon = lon;
                this.lat = lat;
            }
        }
    }
}
