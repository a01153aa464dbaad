// Stands in for the app's backend (which cannot be had): the mall, cart, orders, payments, wallet,
// coupons, points, VIP, favourites, footprints and goods reviews. State lives in memory.
import java.util.*;

/**
 * Serves the shop's mobile API from static in-memory lists. register() puts one handler per
 * service name into SVC; each handler reads request parameters, usually resolves the caller
 * through auth, and then reads or changes the carts, orders, favourites, history, reviews, bills,
 * points, user coupons and payment records held here. The orders and reviews fields stay null
 * until register() loads them, so register() has to run before any handler does. Order status runs
 * from -1 (cancelled) to 3, and statusDes adds one to it to index STATUS unless an after-sale
 * request is open. The purchase check, the credit deduction and order submission all build their
 * order lines through lines(). Alipay, WeChat, recharge and VIP payments only store a payment
 * record and return a payload signed with a string hash, while a balance payment ("credit") takes
 * the money from the balance and marks the order paid at once.
 */
public class Shop extends Server {
    static List<M> carts = new ArrayList<>(), orders, favs = new ArrayList<>(), history = new ArrayList<>(), reviews, bills = new ArrayList<>(), points = new ArrayList<>(), ucoupons = new ArrayList<>(), payments = new ArrayList<>();
    static final String[] STATUS = {"已取消", "待付款", "待发货", "待收货", "已完成"};

    static List<M> goods() { return list("goods"); }
    static M cat(long id) { return find(list("categories"), id); }
    static M section(long type) { for (M x : Server.<M>list("sections")) if (n(x, "type") == type) return x; throw err("栏目不存在"); }

    static String thumb(M g) { List<String> t = arr(g, "thumb"); return t.isEmpty() ? "" : t.get(0); }
    static M card(M g) {
        return m("id", g.get("id"), "thumb", thumb(g), "title", s(g, "title"), "price", money(d(g, "price")), "sales", n(g, "sales"),
                "is_full", n(g, "gift_every") > 0 ? 1 : 0, "full_gift", s(g, "full_gift"));
    }
    static List<M> cards(List<M> gs) { List<M> out = new ArrayList<>(); for (M g : gs) out.add(card(g)); return out; }
    static M jump(M adv) {
        M j = (M) adv.getOrDefault("jumpinfo", m()), out = m();
        for (String k : new String[]{"categoryid1", "categoryid2", "categoryid3", "brandid", "goodsid", "noticeid"}) out.put(k, n(j, k));
        return m("thumb", s(adv, "thumb"), "isjump", n(adv, "isjump"), "jumptype", n(adv, "jumptype"), "jumpinfo", out);
    }
    static List<M> jumps(List<M> advs) { List<M> out = new ArrayList<>(); for (M a : advs) out.add(jump(a)); return out; }

    /** True when category id is the goods' category or one of its parents. */
    static boolean inCat(M g, long id) {
        for (M c = cat(n(g, "cat")); c != null; c = cat(n(c, "parentid"))) if (n(c, "id") == id) return true;
        return false;
    }

    static List<M> filter(List<M> gs, Req r) {
        String kw = r.p("keyword");
        List<M> out = where(gs, g -> (kw.isEmpty() || s(g, "title").contains(kw))
                && (r.n("brandid") <= 0 || n(g, "brandid") == r.n("brandid")) && (r.n("categoryid") <= 0 || inCat(g, r.n("categoryid"))));
        if (r.n("isprice") == 1) out.sort(Comparator.comparingDouble(g -> d(g, "price")));
        if (r.n("isprice") == 2) out.sort(Comparator.comparingDouble(g -> -d(g, "price")));
        return out;
    }

    static M option(M g, long optionid) {
        List<M> opts = arr(g, "option");
        if (opts.isEmpty()) return null;
        M o = find(opts, optionid);
        if (o == null) throw err("请选择规格");
        return o;
    }
    static String valid(M u, M g) {
        if (n(g, "needcert") == 1 && n(u, "buyer_status") != 3) return "该商品仅限认证采购商购买，您暂无法购买";
        return "";
    }

    /** Order lines from cart rows (iscart=1, cartids) or one goods (goodsid, optionid, total). */
    static List<M> lines(Req r, M u) {
        List<M> out = new ArrayList<>();
        if (r.n("iscart") == 1) {
            for (long cid : ids(r.p("cartids"))) {
                M c = find(carts, cid);
                if (c == null || n(c, "uid") != n(u, "id")) throw err("购物车商品不存在");
                M g = find(goods(), n(c, "goodsid"), "商品");
                out.add(m("g", g, "o", option(g, n(c, "optionid")), "count", n(c, "total"), "cartid", cid));
            }
            if (out.isEmpty()) throw err("请选择商品");
        } else {
            M g = find(goods(), r.n("goodsid"), "商品");
            if (r.n("total") < 1) throw err("请选择数量");
            out.add(m("g", g, "o", option(g, r.n("optionid")), "count", r.n("total")));
        }
        return out;
    }
    static double unit(M line) { return line.get("o") != null ? d((M) line.get("o"), "price") : d((M) line.get("g"), "price"); }
    static double total(List<M> lines) { double t = 0; for (M l : lines) t += unit(l) * n(l, "count"); return round2(t); }

    static double freight(double goodsprice) { return goodsprice >= d(cfg, "freeFreightOver") ? 0 : d(cfg, "freight"); }
    static double creditAmount(M u, double goodsprice) {
        return Math.floor(Math.min(n(u, "credit") / d(cfg, "creditPerYuan"), goodsprice * d(cfg, "creditMaxRate")) * 100) / 100;
    }

    static void bill(M u, String title, double money) {
        bills.add(m("uid", u.get("id"), "title", title, "money", (money > 0 ? "+" : "") + money(money), "createtime", now()));
    }
    static void addPoints(M u, String title, long count, boolean earned) {
        u.put("credit", n(u, "credit") + count);
        if (earned) u.put("total_credit", d(u, "total_credit") + count);
        points.add(m("uid", u.get("id"), "title", title, "count", (count > 0 ? "+" : "") + count, "createtime", now()));
    }

    static List<M> myCoupons(M u, boolean validOnly) {
        return where(ucoupons, c -> n(c, "uid") == n(u, "id") && (!validOnly || (n(c, "used") == 0 && n(c, "expire") > now())));
    }
    static M coupon(M uc) { return find(list("coupons"), n(uc, "cid")); }

    static M order(M u, long id) {
        M o = find(orders, id);
        if (o == null || n(o, "uid") != n(u, "id")) throw err("订单不存在");
        return o;
    }
    static String statusDes(M o) { return n(o, "refundid") != 0 ? "售后处理中" : STATUS[(int) n(o, "status") + 1]; }
    static long count(M o) { long c = 0; for (M l : Server.<M>arr(o, "goods_list")) c += n(l, "count"); return c; }

    static M payment(M u, String kind, long ref, double amount, long type) {
        String sn = "PAY" + newId();
        payments.add(m("ordersn", sn, "uid", u.get("id"), "kind", kind, "ref", ref, "amount", amount));
        if (type == 1) return ok("", m("ordersn", sn, "result", "app_id=" + s(cfg, "alipayAppid") + "&out_trade_no=" + sn + "&total_amount=" + money(amount) + "&sign=" + sign(sn + amount)));
        String nonce = Long.toHexString(RND.nextLong()), prepay = "wx" + sn;
        return ok("", m("ordersn", sn, "appid", s(cfg, "wxAppid"), "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", now(), "sign", sign(prepay + nonce)));
    }
    static String sign(String s) { return String.format("%08X", s.hashCode()); }

    static M queryPay(Req r) {
        M u = auth(r);
        String sn = r.p("ordersn");
        for (M o : orders) if (n(o, "uid") == n(u, "id") && sn.equals(o.get("ordersn")) && n(o, "paid") > 0) return ok("支付成功");
        for (M p : payments) if (n(p, "uid") == n(u, "id") && sn.equals(p.get("ordersn"))) throw err("订单未支付");
        throw err("支付订单不存在");
    }

    static M orderInfo(M o) {
        List<M> gl = new ArrayList<>();
        for (M l : Server.<M>arr(o, "goods_list")) gl.add(m("id", l.get("id"), "title", s(l, "title"), "price", s(l, "price"), "count", n(l, "count"), "image", s(l, "image"), "spec", s(l, "spec")));
        return m("id", o.get("id"), "ordersn", s(o, "ordersn"), "status_des", statusDes(o), "count", count(o), "price", money(d(o, "price")),
                "status", n(o, "status"), "refundid", n(o, "refundid"), "goodslist", gl);
    }

    static void register() {
        orders = list("orders");
        reviews = list("reviews");
        SVC.put("HomePage.GetHomePageInfo", r -> {
            List<M> notices = new ArrayList<>(), cates = new ArrayList<>(), brands = new ArrayList<>(), secs = new ArrayList<>();
            for (M x : Server.<M>list("notices")) notices.add(m("title", s(x, "title")));
            for (M c : Server.<M>list("categories")) if (n(c, "parentid") == 0) cates.add(m("id", c.get("id"), "name", s(c, "name"), "advimg", s(c, "advimg")));
            for (M b : Server.<M>list("brands")) if (brands.size() < 5) brands.add(m("brandid", s(b, "id"), "thumb", s(b, "thumb")));
            for (M sec : Server.<M>list("sections")) {
                List<M> gs = new ArrayList<>();
                for (Object id : arr(sec, "goods")) gs.add(card(find(goods(), ((Number) id).longValue())));
                secs.add(m("type", n(sec, "type"), "cname", s(sec, "cname"), "labelimg", s(sec, "labelimg"), "goodslist", gs, "banner", jumps(arr(sec, "banner"))));
            }
            return ok("", m("isContactShow", s(cfg, "contact").isEmpty() ? "0" : "1", "contact", s(cfg, "contact"), "advList", jumps(list("banners")),
                    "noticeList", notices, "goodsCateList", cates, "brandList", brands, "listname", secs));
        });
        SVC.put("HomePage.GetAllShop", r -> {
            int lim = r.n("limit") > 0 ? (int) r.n("limit") : 20, from = (int) Math.max(0, r.n("offset")) * lim;
            List<M> all = cards(goods());
            return ok("", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + lim)));
        });
        SVC.put("HomePage.GetNoticeList", r -> {
            List<M> all = new ArrayList<>();
            for (M x : Server.<M>list("notices")) all.add(m("id", x.get("id"), "thumb", s(x, "thumb"), "title", s(x, "title"), "detail", s(x, "detail").replaceAll("<[^>]*>", "")));
            return ok("", page(all, r));
        });
        SVC.put("HomePage.GetNoticeDetail", r -> {
            M x = find(list("notices"), r.n("noticeid"), "公告");
            return ok("", m("title", s(x, "title"), "thumb", s(x, "thumb"), "detail", s(x, "detail"), "createtime", fmt(n(x, "createtime"))));
        });
        SVC.put("HomePage.GetGoodsTypeList", r -> {
            long parent = r.n("parentid");
            List<M> out = new ArrayList<>();
            for (M c : Server.<M>list("categories")) {
                if (n(c, "parentid") != parent) continue;
                M x = m("id", c.get("id"), "name", s(c, "name"));
                if (parent > 0) {
                    List<M> t = new ArrayList<>();
                    for (M c3 : Server.<M>list("categories")) if (n(c3, "parentid") == n(c, "id")) t.add(m("id", c3.get("id"), "name", s(c3, "name")));
                    x.put("tlist", t);
                }
                out.add(x);
            }
            return ok("", out);
        });
        SVC.put("HomePage.GetGoodsBrandList", r -> {
            List<M> out = new ArrayList<>();
            for (M b : Server.<M>list("brands"))
                if (r.n("typeid") <= 0 || arr(b, "types").contains(r.n("typeid"))) out.add(m("id", b.get("id"), "name", s(b, "name"), "thumb", s(b, "thumb")));
            return ok("", out);
        });
        SVC.put("HomePage.GetRecommendGoodsList", r -> ok("", page(cards(where(goods(), g -> n(g, "recommend") == 1)), r)));
        SVC.put("HomePage.GetGoodsList", r -> ok("", page(cards(filter(goods(), r)), r)));
        SVC.put("HomePage.GetHomeShopInfo", r -> {
            List<M> gs = new ArrayList<>();
            for (Object id : arr(section(r.n("type")), "goods")) gs.add(find(goods(), ((Number) id).longValue()));
            return ok("", page(cards(filter(gs, r)), r));
        });
        SVC.put("HomePage.GetGoodsDetailInfo", r -> {
            M g = find(goods(), r.n("goodsid"), "商品"), u = optUser(r);
            long gid = n(g, "id");
            if (u != null) {
                history.removeIf(h -> n(h, "uid") == n(u, "id") && n(h, "goodsid") == gid);
                history.add(0, m("uid", u.get("id"), "goodsid", gid));
            }
            List<M> opts = new ArrayList<>();
            for (M o : Server.<M>arr(g, "option")) opts.add(m("id", o.get("id"), "specs", s(o, "specs"), "marketprice", money(d(o, "price")), "title", s(o, "title")));
            boolean fav = u != null && !where(favs, f -> n(f, "uid") == n(u, "id") && n(f, "goodsid") == gid).isEmpty();
            return ok("", m("goods", m("thumb", g.get("thumb"), "title", s(g, "title"), "marketprice", money(d(g, "price")), "sales", n(g, "sales"),
                            "give_des", s(g, "give_des"), "param", g.get("param"), "full_gift", s(g, "full_gift"), "content", s(g, "content")),
                    "is_option", opts.isEmpty() ? 0 : 1, "specs", g.get("specs"), "option", opts,
                    "wxinfo", m("url", "https://" + r.host + "/api/public?service=App.HomePage.GetGoodsDetailInfo&goodsid=" + gid,
                            "title", s(g, "title"), "img", thumb(g), "subtitle", s(cfg, "slogan")),
                    "is_favorite", fav ? 1 : 0));
        });
        SVC.put("Person.GetGoodsEvaluate", r -> {
            find(goods(), r.n("goodsid"), "商品");
            List<M> all = new ArrayList<>();
            for (M v : reviews) if (n(v, "goodsid") == r.n("goodsid")) {
                M u = find(users, n(v, "uid"));
                all.add(m("avatar", s(u, "avatar"), "nickname", u == null ? "已注销用户" : s(u, "nickname"), "createtime", fmt(n(v, "createtime")),
                        "content", s(v, "content"), "picture", v.get("picture")));
            }
            M pg = page(all, r), data = ok("", pg.get("info"));
            data.put("offset", String.valueOf(pg.get("offset")));
            return data;
        });
        SVC.put("Person.SubmitGoodsEvaluate", r -> {
            M u = auth(r), o = order(u, r.n("orderid"));
            String content = need(r, "content", "评论内容不可为空");
            if (n(o, "status") != 3) throw err("订单完成后才能评价");
            if (where(arr(o, "goods_list"), l -> n(l, "id") == r.n("goodsid")).isEmpty()) throw err("订单中没有该商品");
            if (!where(reviews, v -> n(v, "orderid") == n(o, "id") && n(v, "goodsid") == r.n("goodsid")).isEmpty()) throw err("该商品已评价");
            List<String> pics = new ArrayList<>();
            for (String p : r.p("picture").split(",")) if (!p.trim().isEmpty()) pics.add(p.trim());
            reviews.add(0, m("uid", u.get("id"), "goodsid", r.n("goodsid"), "orderid", o.get("id"), "content", content, "picture", pics, "createtime", now()));
            return ok("评价成功");
        });
        SVC.put("HomePage.CollectGoods", r -> {
            M u = auth(r);
            long gid = n(find(goods(), r.n("goodsid"), "商品"), "id");
            boolean had = favs.removeIf(f -> n(f, "uid") == n(u, "id") && n(f, "goodsid") == gid);
            if (!had) favs.add(0, m("uid", u.get("id"), "goodsid", gid));
            return ok(had ? "已取消收藏" : "收藏成功", m("is_favorite", had ? 0 : 1));
        });
        SVC.put("Buyer.getBuyerList", r -> {
            M u = auth(r);
            List<M> out = new ArrayList<>();
            for (M st : Server.<M>list("stores")) if (n(u, "is_sale") == 1 && n(st, "salesid") == n(u, "salesid")) out.add(m("id", st.get("id"), "shop_name", s(st, "shop_name")));
            return ok("", m("info", out));
        });
        SVC.put("HomePage.AddGoodsToCart", r -> {
            M u = auth(r), owner = u;
            if (r.n("role") == 3) {
                M st = find(list("stores"), r.n("buyerid"), "门店");
                owner = find(users, n(st, "uid"));
                if (owner == null) throw err("该门店暂未开通商城账号");
            }
            M g = find(goods(), r.n("goodsid"), "商品");
            M o = option(g, r.n("optionid"));
            if (r.n("total") < 1) throw err("请选择数量");
            long uid = n(owner, "id"), oid = o == null ? 0 : n(o, "id");
            List<M> same = where(carts, c -> n(c, "uid") == uid && n(c, "goodsid") == n(g, "id") && n(c, "optionid") == oid);
            if (same.isEmpty()) carts.add(0, m("id", newId(), "uid", uid, "goodsid", g.get("id"), "optionid", oid, "total", r.n("total")));
            else same.get(0).put("total", n(same.get(0), "total") + r.n("total"));
            return ok("加入购物车成功");
        });
        SVC.put("HomePage.JudgeIsPurchase", r -> {
            M u = auth(r);
            for (M l : lines(r, u)) {
                String why = valid(u, (M) l.get("g"));
                if (!why.isEmpty()) throw err(why);
            }
            return ok("可以购买");
        });
        SVC.put("HomePage.GetCreditDeduct", r -> {
            M u = auth(r);
            double amount = creditAmount(u, total(lines(r, u)));
            long used = Math.round(amount * d(cfg, "creditPerYuan"));
            return ok("", m("iscan_deduct", amount > 0 ? 1 : 0, "creditamount", money(amount), "creditword", "可用" + used + "积分抵扣" + money(amount) + "元", "credit_sum", n(u, "credit")));
        });
        SVC.put("HomePage.GetFreight", r -> { auth(r); return ok("", m("freight", freight(r.d("goodsprice")))); });
        SVC.put("HomePage.GetInvoicingPrice", r -> {
            M u = auth(r);
            return ok("", m("invoice_price", round2(r.d("goodsprice") * d(cfg, "invoiceRate")), "isshow_invoice", 1, "isinvoice", 0,
                    "memberInvoice", m("invoicenum", s(u, "invoicenum"), "invoicename", s(u, "invoicename"))));
        });
        SVC.put("HomePage.GetDefaultAddress", r -> {
            M u = auth(r);
            for (M a : addresses(u)) if (n(a, "isdefault") == 1)
                return ok("", m("id", a.get("id"), "realname", s(a, "user_name"), "mobile", s(a, "mobile"), "province", s(a, "province"), "city", s(a, "city"),
                        "address", s(a, "area") + s(a, "address")));
            return ok("暂无默认地址");
        });
        SVC.put("HomePage.GetMyCoupon", r -> {
            M u = auth(r);
            List<M> out = new ArrayList<>();
            for (M uc : myCoupons(u, true)) out.add(m("id", uc.get("id"), "enough", num(d(coupon(uc), "enough")), "deduct", num(d(coupon(uc), "deduct"))));
            return ok("", out);
        });
        SVC.put("Buyer.getAgentList", r -> {
            auth(r);
            List<M> out = new ArrayList<>();
            for (M a : Server.<M>list("agents")) out.add(m("id", a.get("id"), "merchname", s(a, "merchname")));
            return ok("", m("info", out));
        });
        SVC.put("HomePage.SubmitOrderInfo", r -> {
            M u = auth(r), a = find(addresses(u), r.n("addressid"));
            if (a == null) throw err("请填写收货地址");
            List<M> ls = lines(r, u);
            List<M> gl = new ArrayList<>();
            for (M l : ls) {
                M g = (M) l.get("g"), o = (M) l.get("o");
                String why = valid(u, g);
                if (!why.isEmpty()) throw err(why);
                long every = n(g, "gift_every");
                gl.add(m("id", g.get("id"), "title", s(g, "title"), "image", thumb(g), "price", money(unit(l)), "count", n(l, "count"),
                        "spec", o == null ? "" : s(o, "title"), "gift_count", every > 0 ? n(l, "count") / every : 0, "full_gift", s(g, "full_gift")));
            }
            double gp = total(ls), fr = r.p("freight").isEmpty() ? freight(gp) : r.d("freight"), inv = 0, credit = 0, deduct = 0;
            long usedPoints = 0;
            M uc = null;
            if (r.n("isinvoice") == 1) {
                need(r, "company", "请输入公司名称");
                need(r, "identifier", "请输入公司纳税人识别号");
                inv = round2(gp * d(cfg, "invoiceRate"));
                u.put("invoicename", r.p("company")); u.put("invoicenum", r.p("identifier"));
            }
            if (r.n("isusecredit") == 1) {
                credit = creditAmount(u, gp);
                usedPoints = Math.round(credit * d(cfg, "creditPerYuan"));
            }
            if (r.n("is_coupon") == 1) {
                uc = find(myCoupons(u, true), r.n("coupon"));
                if (uc == null) throw err("优惠券不可用");
                if (gp < d(coupon(uc), "enough")) throw err("未满足优惠券使用条件");
                deduct = d(coupon(uc), "deduct");
            }
            if (r.n("role") == 2) find(list("agents"), r.n("dailiid"), "代理商");
            long id = newId();
            if (uc != null) { uc.put("used", 1); uc.put("orderid", id); }
            if (usedPoints > 0) addPoints(u, "订单抵扣", -usedPoints, false);
            M o = m("id", id, "uid", u.get("id"), "ordersn", "SN" + day(now()).replace("-", "") + id, "status", 0, "goods_list", gl,
                    "goodsprice", gp, "freight", fr, "invoice_price", inv, "invoicename", r.n("isinvoice") == 1 ? r.p("company") : "",
                    "invoicenum", r.n("isinvoice") == 1 ? r.p("identifier") : "", "isusecredit", usedPoints > 0 ? 1 : 0, "creditdeduct", credit,
                    "usedpoints", usedPoints, "deductenough", deduct, "coupon", uc == null ? 0 : uc.get("id"),
                    "price", Math.max(0.01, round2(gp + fr + inv - credit - deduct)), "remark", r.p("remark"),
                    "address_info", m("user_name", s(a, "user_name"), "mobile", s(a, "mobile"), "address", s(a, "province") + s(a, "city") + s(a, "area") + s(a, "address")),
                    "createtime", now(), "role", r.n("role") == 2 ? 2 : 1, "dailiid", r.n("role") == 2 ? r.n("dailiid") : 0, "refundid", 0);
            orders.add(0, o);
            for (M l : ls) if (l.containsKey("cartid")) carts.remove(find(carts, n(l, "cartid")));
            return ok("订单提交成功", m("orderid", String.valueOf(id)));
        });
        SVC.put("HomePage.GetOrderDetail", r -> {
            M o = order(auth(r), r.n("orderid"));
            return ok("", m("status", n(o, "status"), "status_des", statusDes(o), "ordersn", s(o, "ordersn"), "price", money(d(o, "price")),
                    "goodsprice", money(d(o, "goodsprice")), "olddispatchprice", money(d(o, "freight")), "deductenough", money(d(o, "deductenough")),
                    "creditdeduct", money(d(o, "creditdeduct")), "isusecredit", n(o, "isusecredit"),
                    "invoice_price", d(o, "invoice_price") > 0 ? money(d(o, "invoice_price")) : "", "invoicename", s(o, "invoicename"),
                    "invoicenum", s(o, "invoicenum"), "invoiceimg", "", "createtime", fmt(n(o, "createtime")), "remark", s(o, "remark"),
                    "paytime", fmt(n(o, "paid")), "sendtime", fmt(n(o, "sendtime")), "finishtime", fmt(n(o, "finishtime")),
                    "refundtime", fmt(n(o, "refundtime")), "refundtype", s(o, "refundtype"), "refundprice", n(o, "refundid") != 0 ? money(d(o, "refundprice")) : "",
                    "refundstatus", s(o, "refundstatus"), "refundid", n(o, "refundid"), "address_info", o.get("address_info"), "goods_list", o.get("goods_list")));
        });
        SVC.put("HomePage.PayOrder", r -> {
            M u = auth(r), o = order(u, r.n("orderid"));
            if (n(o, "status") != 0) throw err("订单状态已改变");
            String type = r.p("type");
            if (type.equals("alipay") || type.equals("wechat")) return payment(u, "order", n(o, "id"), d(o, "price"), type.equals("alipay") ? 1 : 0);
            if (!type.equals("credit")) throw err("不支持的支付方式");
            if (s(u, "paypwd").isEmpty()) throw err("请先设置支付密码");
            if (d(u, "balance") < d(o, "price")) throw err("余额不足");
            u.put("balance", round2(d(u, "balance") - d(o, "price")));
            bill(u, "订单支付 " + s(o, "ordersn"), -d(o, "price"));
            o.put("status", 1); o.put("paid", now());
            for (M l : Server.<M>arr(o, "goods_list")) { M g = find(goods(), n(l, "id")); if (g != null) g.put("sales", n(g, "sales") + n(l, "count")); }
            return ok("支付成功");
        });
        SVC.put("User.QueryAlipayOrder", Shop::queryPay);
        SVC.put("User.QueryWechatOrder", Shop::queryPay);
        SVC.put("Person.CancelOrder", r -> {
            M u = auth(r), o = order(u, r.n("orderid"));
            if (n(o, "status") != 0) throw err("只能取消待付款的订单");
            o.put("status", -1); o.put("closereason", r.p("closereason"));
            if (n(o, "usedpoints") > 0) addPoints(u, "取消订单退回", n(o, "usedpoints"), false);
            M uc = find(ucoupons, n(o, "coupon"));
            if (uc != null) uc.put("used", 0);
            return ok("订单已取消");
        });
        SVC.put("Person.ConfirmReceive", r -> {
            M u = auth(r), o = order(u, r.n("orderid"));
            if (n(o, "status") != 2) throw err("订单未发货");
            o.put("status", 3); o.put("finishtime", now());
            addPoints(u, "购物奖励 " + s(o, "ordersn"), (long) d(o, "price"), true);
            return ok("确认收货成功");
        });
        SVC.put("Person.GetApplyServiceAfterInfo", r -> {
            order(auth(r), r.n("orderid"));
            return ok("", m("type", cfg.get("afterSaleTypes"), "reason", cfg.get("afterSaleReasons")));
        });
        SVC.put("Person.ApplyServiceAfterBuyComma", r -> {
            M o = order(auth(r), r.n("orderid"));
            if (n(o, "paid") == 0) throw err("订单未支付");
            if (n(o, "refundid") != 0) throw err("该订单已在售后处理中");
            String rtype = need(r, "rtype", "请选择处理方式");
            if (r.d("applyprice") <= 0 || r.d("applyprice") > d(o, "price")) throw err("退款金额需大于0且不超过实付金额");
            o.put("refundid", newId()); o.put("refundtype", rtype); o.put("refundprice", r.d("applyprice")); o.put("refundstatus", "待商家处理");
            o.put("refundtime", now()); o.put("refundreason", r.p("reason")); o.put("refundcontent", r.p("content")); o.put("refundimages", r.p("images"));
            return ok("售后申请已提交");
        });
        SVC.put("Person.CancelApplyServiceAfterBuy", r -> {
            M o = order(auth(r), r.n("orderid"));
            if (n(o, "refundid") == 0) throw err("该订单没有售后申请");
            for (String k : new String[]{"refundid", "refundtype", "refundprice", "refundstatus", "refundtime", "refundreason", "refundcontent", "refundimages"}) o.remove(k);
            o.put("refundid", 0);
            return ok("售后申请已撤销");
        });
        SVC.put("Person.GetMyOrderLogistics", r -> {
            M o = order(auth(r), r.n("orderid"));
            if (n(o, "sendtime") == 0) throw err("订单暂未发货");
            String html = "<p>顺丰速运 " + s(o, "expresssn") + "</p><p>" + fmt(n(o, "sendtime")) + " 已发货</p>"
                    + (n(o, "finishtime") > 0 ? "<p>" + fmt(n(o, "finishtime")) + " 已签收</p>" : "<p>运输中</p>");
            return ok("", m("expresscom", "顺丰速运", "expresssn", s(o, "expresssn"), "content", html));
        });
        SVC.put("Person.GetMyOrderList", r -> {
            M u = auth(r);
            long t = r.n("type");
            List<M> all = new ArrayList<>();
            for (M o : orders) if (n(o, "uid") == n(u, "id") && (t == 9 || (t == -1 ? n(o, "refundid") != 0 || n(o, "status") == -1 : n(o, "status") == t && n(o, "refundid") == 0)))
                all.add(orderInfo(o));
            return ok("", page(all, r));
        });
        SVC.put("Person.GetMyShopCartList", r -> {
            M u = auth(r);
            List<M> all = new ArrayList<>();
            for (M c : carts) if (n(c, "uid") == n(u, "id")) {
                M g = find(goods(), n(c, "goodsid")), o = find(arr(g, "option"), n(c, "optionid"));
                String why = valid(u, g);
                all.add(m("id", c.get("id"), "goodsid", g.get("id"), "image", thumb(g), "title", s(g, "title"), "optiontitle", o == null ? "" : s(o, "title"),
                        "price", money(o == null ? d(g, "price") : d(o, "price")), "total", n(c, "total"), "isvalid", why.isEmpty() ? 1 : 0, "explain", why,
                        "full_gift", s(g, "full_gift")));
            }
            return ok("", page(all, r));
        });
        SVC.put("Person.UpdateMyShopCartGoodsCount", r -> {
            M u = auth(r), c = find(carts, r.n("id"));
            if (c == null || n(c, "uid") != n(u, "id")) throw err("购物车商品不存在");
            if (r.n("num") < 1) throw err("数量不能小于1");
            c.put("total", r.n("num"));
            return ok("修改成功");
        });
        SVC.put("Person.DeleteMyShopCart", r -> {
            M u = auth(r);
            Set<Long> del = ids(r.p("ids"));
            if (!carts.removeIf(c -> n(c, "uid") == n(u, "id") && del.contains(n(c, "id")))) throw err("请选择商品");
            return ok("删除成功");
        });
        SVC.put("Person.RechargeBalance", r -> {
            M u = auth(r);
            if (r.d("money") <= 0) throw err("充值金额不可小于0");
            return payment(u, "recharge", 0, round2(r.d("money")), r.n("type"));
        });
        SVC.put("Person.GetBalanceBillList", r -> {
            M u = auth(r);
            List<M> all = new ArrayList<>();
            for (M b : bills) if (n(b, "uid") == n(u, "id")) all.add(0, m("title", s(b, "title"), "money", s(b, "money"), "createtime", fmt(n(b, "createtime"))));
            return ok("", page(all, r));
        });
        SVC.put("Person.GetMyVipInfo", r -> {
            M u = auth(r);
            List<M> plans = list2(cfg, "vip");
            return ok("", m("user_info", m("avatar", s(u, "avatar"), "nickname", s(u, "nickname"),
                            "studyviptime", vip(u, 0) ? day(n(u, "studyvip_until")) + "到期" : "未开通", "offerviptime", vip(u, 1) ? day(n(u, "offervip_until")) + "到期" : "未开通"),
                    "study_vip_info", m("title", s(plans.get(0), "title"), "subtitle", s(plans.get(0), "subtitle"), "study_money", d(plans.get(0), "money"), "study_money_desc", s(plans.get(0), "desc")),
                    "offer_vip_info", m("title", s(plans.get(1), "title"), "subtitle", s(plans.get(1), "subtitle"), "offer_money", d(plans.get(1), "money"), "offer_money_desc", s(plans.get(1), "desc"))));
        });
        SVC.put("Person.RechargeVip", r -> {
            M u = auth(r);
            List<M> plans = list2(cfg, "vip");
            if (r.n("vip_type") < 0 || r.n("vip_type") > 1) throw err("请选择您开通VIP类型");
            M plan = plans.get((int) r.n("vip_type"));
            if (Math.abs(r.d("money") - d(plan, "money")) > 0.001) throw err("开通金额不正确");
            return payment(u, "vip" + r.n("vip_type"), 0, d(plan, "money"), r.n("paytype"));
        });
        SVC.put("Person.GetMyPointsList", r -> {
            M u = auth(r);
            List<M> all = new ArrayList<>();
            for (M p : points) if (n(p, "uid") == n(u, "id")) all.add(0, m("title", s(p, "title"), "createtime", fmt(n(p, "createtime")), "count", s(p, "count")));
            return ok("", page(all, r));
        });
        SVC.put("Person.GetMyCouponList", r -> {
            M u = auth(r);
            List<M> all = new ArrayList<>();
            for (M uc : myCoupons(u, false)) {
                M c = coupon(uc);
                all.add(0, m("id", uc.get("id"), "isvalid", n(uc, "used") == 0 && n(uc, "expire") > now() ? 1 : 0, "usedate", day(n(uc, "expire")) + "前有效",
                        "typename", s(c, "typename"), "desc", "满" + num(d(c, "enough")) + "减" + num(d(c, "deduct")) + " " + s(c, "desc"), "leftvalue", num(d(c, "deduct"))));
            }
            return ok("", page(all, r));
        });
        SVC.put("Person.GetAllCouponList", r -> {
            auth(r);
            List<M> all = new ArrayList<>();
            for (M c : Server.<M>list("coupons"))
                all.add(m("id", c.get("id"), "isvalid", 1, "usedate", "领取后" + n(c, "days") + "天内有效", "typename", s(c, "typename"),
                        "desc", "满" + num(d(c, "enough")) + "减" + num(d(c, "deduct")) + " " + s(c, "desc"), "leftvalue", num(d(c, "deduct"))));
            return ok("", page(all, r));
        });
        SVC.put("Person.CollectCoupon", r -> {
            M u = auth(r), c = find(list("coupons"), r.n("id"), "优惠券");
            if (!where(myCoupons(u, true), uc -> n(uc, "cid") == n(c, "id")).isEmpty()) throw err("您已领取过该优惠券");
            ucoupons.add(m("id", newId(), "uid", u.get("id"), "cid", c.get("id"), "used", 0, "expire", now() + n(c, "days") * 86400));
            return ok("领取成功");
        });
        SVC.put("Person.GetLevelDesc", r -> {
            M u = auth(r);
            StringBuilder html = new StringBuilder("<p>当前等级：" + memberLevel(u) + "（累计积分 " + num(d(u, "total_credit")) + "）</p>");
            for (M l : list2(cfg, "memberLevels")) html.append("<p>").append(s(l, "name")).append("：累计积分达到 ").append(s(l, "credit")).append("</p>");
            return ok("", m("content", html.toString()));
        });
        SVC.put("Person.GetMyCollectList", r -> goodsRows(auth(r), favs, r));
        SVC.put("Person.GetMyHistoryList", r -> goodsRows(auth(r), history, r));
        SVC.put("Person.DeleteMyCollect", r -> deleteRows(auth(r), favs, r));
        SVC.put("Person.DeleteMyHistory", r -> deleteRows(auth(r), history, r));
    }

    @SuppressWarnings("unchecked")
    static List<M> list2(M x, String k) { return (List<M>) x.get(k); }

    static M goodsRows(M u, List<M> rows, Req r) {
        List<M> all = new ArrayList<>();
        for (M f : rows) if (n(f, "uid") == n(u, "id")) {
            M g = find(goods(), n(f, "goodsid"));
            all.add(m("id", g.get("id"), "image", thumb(g), "title", s(g, "title"), "price", money(d(g, "price")), "full_gift", s(g, "full_gift")));
        }
        return ok("", page(all, r));
    }
    static M deleteRows(M u, List<M> rows, Req r) {
        Set<Long> del = ids(r.p("ids"));
        if (!rows.removeIf(f -> n(f, "uid") == n(u, "id") && del.contains(n(f, "goodsid")))) throw err("请选择要删除的记录");
        return ok("删除成功");
    }
}
