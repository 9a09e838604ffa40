// Stand-in server, the city circle (circlesManage/httpClient/*): posts with pictures, likes, comments and the messages they make, kept while it runs.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer.Req;

import static stubs.server.StandInServer.*;

final class Circle {
    private Circle() {}

    static final List<Map<String, Object>> posts = Collections.synchronizedList(new ArrayList<>());

    static Object handle(Req r) {
        String uid = r.get("userId");
        synchronized (posts) {
            switch (r.tail("/circlesManage/httpClient/")) {
                case "publishImageTextContent": {
                    String text = r.get("publishContent"), pics = r.get("pictureIds");
                    if ((text == null || text.isEmpty()) && (pics == null || pics.isEmpty())) return m("status", 0, "message", "empty post");
                    List<String> urls = new ArrayList<>();
                    if (pics != null) for (String p : pics.replaceAll("[\\[\\]\\s]", "").split(",")) if (!p.isEmpty() && (p.startsWith("http") || Accounts.picture(p) != null)) urls.add(p.startsWith("http") ? p : Accounts.picture(p));
                    String id = String.valueOf(SEQ.incrementAndGet());
                    posts.add(0, m("id", id, "publishContentId", id, "publishObjId", r.get("publishObjId"), "publishContent", text, "contentPictures", urls, "publishTime", now(),
                            "cityCode", r.get("cityCode"), "cityName", r.get("cityName"), "appType", r.get("appType"), "lon", r.get("lon"), "lat", r.get("lat"),
                            "likeIds", new ArrayList<String>(), "messages", new ArrayList<Map<String, Object>>(), "views", 0));
                    log("circle post " + id + " by " + r.get("publishObjId") + ": " + text + " " + urls);
                    return m("status", 1, "message", "ok", "publishContentId", id);
                }
                case "saveCommentMessage": {
                    Map<String, Object> p = post(r.get("publishContentId"));
                    String who = r.get("commentObjId"), text = r.get("commentContent");
                    if (p == null || who == null) return m("status", 0, "message", "no such post");
                    List<String> likes = (List<String>) p.get("likeIds");
                    List<Map<String, Object>> msgs = (List<Map<String, Object>>) p.get("messages");
                    if (text == null || text.isEmpty()) {
                        boolean like = "1".equals(r.get("isLike"));
                        likes.remove(who);
                        msgs.removeIf(x -> "Like".equals(x.get("commentType")) && who.equals(x.get("commentObjId")));
                        if (!like) return m("status", 1, "message", "unliked");
                        likes.add(who);
                    }
                    String to = text == null || text.isEmpty() ? null : r.get("beCommentObjId");
                    Map<String, Object> c = m("id", String.valueOf(SEQ.incrementAndGet()), "publishContentId", p.get("id"), "commentObjId", who, "commentObjNickname", nick(who),
                            "commentObjHeadPic", head(who), "beCommentObjId", to, "beCommentObjNickname", to == null ? null : nick(to), "commentContent", text == null ? "" : text,
                            "commentType", text == null || text.isEmpty() ? "Like" : "Comment", "commentTime", now(), "read", false);
                    msgs.add(c);
                    return m("status", 1, "message", "ok", "commentId", c.get("id"), "publishContentId", p.get("id"));
                }
                case "deletePublishImageTextContent":
                    return m("status", posts.remove(post(r.get("publishContentId"))) ? 1 : 0, "message", "deleted");
                case "deleteCommentMessage":
                    for (Map<String, Object> p : posts)
                        if (((List<Map<String, Object>>) p.get("messages")).removeIf(x -> x.get("id").equals(r.get("commentId")))) return m("status", 1, "message", "deleted");
                    return m("status", 0, "message", "no such comment");
                case "getPublishImageTextContentDetail": {
                    Map<String, Object> p = post(r.get("publishContentId"));
                    if (p == null) return m("status", 0, "message", "no such post");
                    p.put("views", (Integer) p.get("views") + 1);
                    return m("status", 1, "message", "ok", "publishContent", record(p));
                }
                case "getPublishImageTextContentList": {
                    List<Map<String, Object>> mine = new ArrayList<>();
                    for (Map<String, Object> p : posts) if (uid != null && uid.equals(p.get("publishObjId"))) mine.add(p);
                    return m("status", 1, "message", "ok", "pageView", page(mine, r));
                }
                case "getSpecifiedRangeContentList": {
                    List<Map<String, Object>> inCity = new ArrayList<>();
                    Map<String, Object> top = null;
                    for (Map<String, Object> p : posts)
                        if (r.get("cityCode") == null || r.get("cityCode").equals(p.get("cityCode"))) {
                            inCity.add(p);
                            // the app shows the top ("hot") post with its first picture, so only a post with pictures can be it
                            if (!((List<?>) p.get("contentPictures")).isEmpty() && (top == null || heat(p) > heat(top))) top = p;
                        }
                    Map<String, Object> out = m("status", 1, "message", "ok", "quantity", unread(uid).size(), "pageView", page(inCity, r));
                    if (top != null && heat(top) > 0 && r.num("currentPage", 1) == 1) out.put("topPublishContent", record(top));
                    return out;
                }
                case "getMessageList": {
                    List<Object> l = new ArrayList<>();
                    for (Object[] x : messages(uid)) {
                        Map<String, Object> p = (Map<String, Object>) x[0], c = (Map<String, Object>) x[1];
                        List<String> pics = (List<String>) p.get("contentPictures");
                        l.add(m("messageId", c.get("id"), "commentObjId", c.get("commentObjId"), "nickname", c.get("commentObjNickname"), "headPortrait", c.get("commentObjHeadPic"),
                                "commentContent", c.get("commentContent"), "commentType", c.get("commentType"), "commentTime", c.get("commentTime"),
                                "publishContentId", p.get("id"), "publishContent", p.get("publishContent"), "pictureUrl", pics.isEmpty() ? "" : pics.get(0)));
                    }
                    int size = Math.max(1, r.num("pageSize", 10)), from = Math.min(l.size(), (Math.max(1, r.num("currentPage", 1)) - 1) * size);
                    return m("status", 1, "newMessages", l.subList(from, Math.min(l.size(), from + size)));
                }
                case "getNewMessageQuantity":
                    return m("status", "1", "quantity", String.valueOf(unread(uid).size()));
                case "batchUpdateMessageStatus": {
                    int n = 0;
                    for (String id : String.valueOf(r.get("messageIds")).split(","))
                        for (Map<String, Object> p : posts) for (Map<String, Object> c : (List<Map<String, Object>>) p.get("messages")) if (c.get("id").equals(id.trim())) { c.put("read", true); n++; }
                    return m("status", 1, "message", n + " read");
                }
                case "deleteMessages":
                    for (Object[] x : messages(uid)) ((Map<String, Object>) x[1]).put("cleared", true);
                    return m("status", 1, "message", "cleared");
                default:
                    return null;
            }
        }
    }

    static Map<String, Object> post(String id) {
        for (Map<String, Object> p : posts) if (p.get("id").equals(id)) return p;
        return null;
    }

    static int heat(Map<String, Object> p) { return ((List<?>) p.get("likeIds")).size() + ((List<?>) p.get("messages")).size(); }

    static String nick(String uid) {
        Map<String, Object> u = Accounts.user(uid);
        return u != null ? String.valueOf(u.get("nickName")) : "用户" + uid;
    }

    static String head(String uid) {
        Map<String, Object> u = Accounts.user(uid);
        return u != null ? (String) u.get("headPortrait") : API + "/img/avatar/" + uid + ".png";
    }

    /** A post as the app's list and detail beans read it (publisher from the account store). */
    static Map<String, Object> record(Map<String, Object> p) {
        String who = (String) p.get("publishObjId");
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) p.get("messages")) {
            Map<String, Object> x = m();
            x.putAll(c);
            x.remove("read");
            x.remove("cleared");
            msgs.add(x);
        }
        int comments = 0;
        for (Map<String, Object> c : msgs) if ("Comment".equals(c.get("commentType"))) comments++;
        return m("id", p.get("id"), "publishContentId", p.get("id"), "publishObjId", who, "publishNickname", nick(who), "headPortrait", head(who),
                "publishContent", p.get("publishContent"), "contentPictures", p.get("contentPictures"), "publishTime", p.get("publishTime"),
                "likeNum", ((List<?>) p.get("likeIds")).size(), "likeIds", p.get("likeIds"), "commentNum", comments, "views", p.get("views"), "messages", msgs);
    }

    static Map<String, Object> page(List<Map<String, Object>> l, Req r) {
        int size = Math.max(1, r.num("pageSize", 10)), cur = Math.max(1, r.num("currentPage", 1)), from = Math.min(l.size(), (cur - 1) * size);
        List<Object> recs = new ArrayList<>();
        for (Map<String, Object> p : l.subList(from, Math.min(l.size(), from + size))) recs.add(record(p));
        return m("currentPage", cur, "totalPage", Math.max(1, (l.size() + size - 1) / size), "records", recs);
    }

    /** The likes and comments on the user's posts, and the replies to the user, by others; newest first. */
    static List<Object[]> messages(String uid) {
        List<Object[]> out = new ArrayList<>();
        if (uid == null) return out;
        for (Map<String, Object> p : posts)
            for (Map<String, Object> c : (List<Map<String, Object>>) p.get("messages"))
                if (!uid.equals(c.get("commentObjId")) && !Boolean.TRUE.equals(c.get("cleared")) && (uid.equals(p.get("publishObjId")) || uid.equals(c.get("beCommentObjId"))))
                    out.add(new Object[]{p, c});
        out.sort((a, b) -> Integer.parseInt((String) ((Map<?, ?>) b[1]).get("id")) - Integer.parseInt((String) ((Map<?, ?>) a[1]).get("id")));
        return out;
    }

    static List<Object[]> unread(String uid) {
        List<Object[]> l = messages(uid);
        l.removeIf(x -> Boolean.TRUE.equals(((Map<?, ?>) x[1]).get("read")));
        return l;
    }
}
