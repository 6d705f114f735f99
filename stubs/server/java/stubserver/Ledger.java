// Stand-in for the app's book server: the stored accounts, books, categories, records, members, and every reply computed from them.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Ledger {
    private static final String OK = "操作成功", NO_BOOK = "账本不存在", NO_RIGHT = "您暂时还没有修改该账本的权限";
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DT2 = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    static final class User { String name, pwd; boolean off; }
    static final class Book { long id; String name, intro, icon, start, code; double budget; boolean template; LocalDateTime created = LocalDateTime.now(); }
    static final class Type { long id, book; boolean income; String name, img; double budget; }
    static final class Sub { long id, type; String title; }
    static final class Rec { long id, book, sub; boolean income; double price; String remark, date, account, nick, head; }
    static final class Member { long id, book; String account, nick, head; int identity, invite, update; LocalDateTime joined = LocalDateTime.now(); }

    private long seq;
    private final Map<String, User> users = new HashMap<>();
    private final Map<Long, Book> books = new LinkedHashMap<>();
    private final Map<Long, Type> types = new LinkedHashMap<>();
    private final Map<Long, Sub> subs = new LinkedHashMap<>();
    private final Map<Long, Rec> recs = new LinkedHashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, Long> defaults = new HashMap<>();
    final Map<String, LocalDate> vip = new HashMap<>();
    final Map<String, List<Map<String, String>>> stored = new HashMap<>();
    private final JsonObject data;

    Ledger() {
        InputStream in = Ledger.class.getResourceAsStream("data.json");
        if (in == null) throw new IllegalStateException("stubserver/data.json is not on the classpath");
        data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("templates")) {
            JsonObject o = e.getAsJsonObject();
            Book b = newBook(str(o, "bookName"), 0);
            b.template = true;
            b.intro = str(o, "introduce");
            b.icon = str(o, "iconUrl");
            for (String kind : new String[]{"income", "spend"})
                for (JsonElement te : o.getAsJsonArray(kind)) {
                    JsonObject t = te.getAsJsonObject();
                    Type ty = newType(b.id, kind.equals("income"), str(t, "typeName"), str(t, "imgurl"), 0);
                    for (JsonElement s : t.getAsJsonArray("list")) newSub(ty.id, s.getAsString());
                }
        }
    }

    /** One request: path without the leading slash; query, form and flat JSON body values as strings. */
    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        JsonObject body;

        Req(String path, String query, String text) {
            this.path = path;
            form(query);
            String t = text.trim();
            if (t.startsWith("{")) {
                body = new Gson().fromJson(t, JsonObject.class);
                for (Map.Entry<String, JsonElement> e : body.entrySet())
                    if (e.getValue().isJsonPrimitive()) p.putIfAbsent(e.getKey(), e.getValue().getAsString());
            } else form(t);
        }

        private void form(String s) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) p.putIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return s;
            }
        }

        String s(String... names) {
            for (String n : names) if (p.get(n) != null) return p.get(n);
            return null;
        }

        long l(String... names) {
            try {
                return (long) Double.parseDouble(s(names));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        double d(String... names) {
            try {
                return Double.parseDouble(s(names));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        JsonArray arr(String name) {
            JsonElement e = body == null ? null : body.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    Object handle(Req r) {
        switch (r.path) {
            case "home/GetHomeList": return homeList(r);
            case "home/GetBookRecordList": return rangeList(r);
            case "book/GetMyBookList": return myBooks(r);
            case "book/GetMyBookDetail": return bookDetail(r);
            case "book/addBook": return addBook(r);
            case "book/updateBook": return updateBook(r);
            case "book/delBook": return delBook(r);
            case "book/GetBookTypeList": return ok(books.values().stream().filter(b -> b.template).map(b -> bookJson(b, null)).collect(Collectors.toList()));
            case "book/GetTypeList": return typeList(r);
            case "book/GetTypeDetail": return typeDetail(r);
            case "home/GetDetailTypeListPage": return book(r) == null ? err(NO_BOOK) : ok(typesJson(r.l("bookid"), !"spend".equals(r.s("type"))));
            case "book/budgetAdd": return addType(r);
            case "book/addType": return addSub(r);
            case "book/delBudget": return delType(r);
            case "book/delType": return delSub(r);
            case "book/bookRecordAdd": return save(r, false);
            case "book/updateBookRecord": return save(r, true);
            case "book/delBookRecord": return delRecord(r);
            case "home/GetBookRecordDetail": return recs.containsKey(r.l("bookRecordid")) ? ok(recJson(recs.get(r.l("bookRecordid")))) : err("记录不存在");
            case "home/GetBookRecordByType": return byType(r);
            case "book/GetbookRecordlist": return byCategory(r, month(r.s("date")));
            case "book/GetSpendRecordlist": return byCategory(r, YearMonth.now());
            case "home/GetSummary": return summary(r);
            case "home/GetPrice": return months(r);
            case "budget/GetRankList": return rank(r);
            case "budget/GetBudgetPrice": return budget(r);
            case "budget/GetAvgPrice": return daily(r);
            case "book/GetDefaultBook": return getDefault(r);
            case "book/addDefault": return setDefault(r);
            case "bookMember/addInviteCode": return invite(r);
            case "bookMember/addBookMember": return join(r);
            case "bookMember/RemoveMembers": return removeMember(r);
            case "bookMember/permissions": return permissions(r);
            case "bookMember/GetBookMemberDetail": return memberDetail(r);
            case "UserLogin/Login.aspx": return login(r);
            case "UserCreate/Create.aspx": return register(r);
            case "LogOffUser/LogOff.aspx": return logoff(r);
            case "API/DownLoad_Open.aspx": case "API/Insert_Activation.aspx": case "API/GetAPPCount.aspx":
            case "UserLogin/lasttime.aspx": case "LogOffUser/ExitLogin.aspx":
                keep(r);
                return m("code", 0, "msg", OK, "status", "1");
            case "api/adv/GetAdvControll.aspx":
                keep(r);
                return m("status", "0");
            case "Download/AddFeedback":
                keep(r);
                return ok(null);
            case "Share/GetShare": return ok(data.get("share"));
            case "sp_user/GetTutorialByAppname": return ok(data.get("tutorials"));
            case "home/GetVipPrice": return ok(data.get("vipPrices"));
            case "home/GetVipPrivilege": return ok(data.get("vipPrivileges"));
            case "home/GetVIPInfo": return m("code", 0, "msg", OK, "day", vipDays(r.s("userPhone")));
            case "home/GetAliPayInfo": case "home/GetWxPayInfo": return payOrder(r);
            default: return null;
        }
    }

    // ---- replies

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return m("code", 0, "msg", OK, "data", data);
    }

    static Map<String, Object> err(String msg) {
        return m("code", 1, "msg", msg);
    }

    private Map<String, Object> bookJson(Book b, String account) {
        return m("id", b.id, "bookName", b.name, "iconUrl", b.icon, "introduce", b.intro, "budgetSum", b.budget,
                "createDate", DT.format(b.created), "memList", membersOf(b.id).stream().map(x -> memberJson(x, account)).collect(Collectors.toList()));
    }

    private Map<String, Object> memberJson(Member x, String account) {
        return m("id", x.id, "bookid", x.book, "bookName", books.get(x.book).name, "account", x.account, "nickname", x.nick,
                "headUrl", x.head, "identityCode", x.identity, "isinvite", x.invite, "isupdate", x.update,
                "isUser", x.account.equals(account) ? 1 : 0, "days", ChronoUnit.DAYS.between(x.joined.toLocalDate(), LocalDate.now()));
    }

    private Map<String, Object> typeJson(Type t) {
        return m("id", t.id, "bookid", t.book, "typeName", t.name, "budgetPrice", t.budget, "imgurl", t.img);
    }

    private List<Map<String, Object>> typesJson(long book, boolean income) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Type t : typesOf(book, income)) {
            Map<String, Object> j = typeJson(t);
            j.put("list", subs.values().stream().filter(s -> s.type == t.id).map(s -> m("id", s.id, "title", s.title, "typeid", t.id)).collect(Collectors.toList()));
            out.add(j);
        }
        return out;
    }

    private Map<String, Object> recJson(Rec x) {
        Sub s = subs.get(x.sub);
        Type t = types.get(s.type);
        return m("id", x.id, "bookid", x.book, "typeid", t.id, "typeDetailId", s.id, "name", s.title, "price", x.price,
                "remark", x.remark, "createDate", x.date, "type", kind(x.income), "iconUrl", t.img, "nickname", x.nick,
                "headUrl", x.head, "account", x.account);
    }

    private List<Map<String, Object>> recsJson(long book, Predicate<Rec> p) {
        return recsOf(book, p).stream().map(this::recJson).collect(Collectors.toList());
    }

    /** The book with its types of both kinds, each carrying the records the filter lets through. */
    private Map<String, Object> bookWithRecords(Book b, Predicate<Rec> p) {
        Map<String, Object> j = bookJson(b, null);
        for (boolean income : new boolean[]{true, false}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Type t : typesOf(b.id, income)) {
                Map<String, Object> tj = typeJson(t);
                tj.put(income ? "incomeDetail" : "expendDetail", recsJson(b.id, x -> subs.get(x.sub).type == t.id && p.test(x)));
                list.add(tj);
            }
            j.put(income ? "incomeTypeList" : "expendTypeList", list);
        }
        return j;
    }

    // ---- lookups and dates

    private static String kind(boolean income) {
        return income ? "income" : "spend";
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static LocalDate day(String s) {
        try {
            String[] p = s.trim().split("[ T]")[0].split("[-/]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "yyyy-MM", "yyyy-M" or a longer date; anything else means the current month. */
    static YearMonth month(String s) {
        try {
            String[] p = s.trim().split("[-/ ]");
            return YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            return YearMonth.now();
        }
    }

    private static Predicate<Rec> in(YearMonth ym) {
        return x -> day(x.date) != null && YearMonth.from(day(x.date)).equals(ym);
    }

    private static Predicate<Rec> between(LocalDate from, LocalDate to) {
        return x -> day(x.date) != null && !day(x.date).isBefore(from) && !day(x.date).isAfter(to);
    }

    private static double sum(List<Rec> l) {
        return round(l.stream().mapToDouble(x -> x.price).sum());
    }

    private Book book(Req r) {
        Book b = books.get(r.l("bookid", "bookId", "id"));
        return b == null || b.template ? null : b;
    }

    private List<Type> typesOf(long book, boolean income) {
        return types.values().stream().filter(t -> t.book == book && t.income == income).collect(Collectors.toList());
    }

    private List<Member> membersOf(long book) {
        return members.stream().filter(x -> x.book == book).collect(Collectors.toList());
    }

    private Member member(long book, String account) {
        return members.stream().filter(x -> x.book == book && x.account.equals(account)).findFirst().orElse(null);
    }

    private Member writer(long book, String account) {
        Member x = member(book, account);
        return x != null && x.update == 1 ? x : null;
    }

    private boolean creator(long book, String account) {
        Member x = member(book, account);
        return x != null && x.identity == 2;
    }

    /** Newest first. */
    private List<Rec> recsOf(long book, Predicate<Rec> p) {
        return recs.values().stream().filter(x -> x.book == book && p.test(x))
                .sorted(Comparator.comparing((Rec x) -> x.date).thenComparing(x -> x.id).reversed()).collect(Collectors.toList());
    }

    private boolean used(Predicate<Sub> p) {
        return recs.values().stream().anyMatch(x -> p.test(subs.get(x.sub)));
    }

    private Book newBook(String name, double budget) {
        Book b = new Book();
        b.id = ++seq;
        b.name = name;
        b.budget = budget;
        books.put(b.id, b);
        return b;
    }

    private Type newType(long book, boolean income, String name, String img, double budget) {
        Type t = new Type();
        t.id = ++seq;
        t.book = book;
        t.income = income;
        t.name = name;
        t.img = img;
        t.budget = budget;
        types.put(t.id, t);
        return t;
    }

    private Sub newSub(long type, String title) {
        Sub s = new Sub();
        s.id = ++seq;
        s.type = type;
        s.title = title;
        subs.put(s.id, s);
        return s;
    }

    private Member newMember(long book, String account, String nick, String head, int identity, int invite) {
        Member x = new Member();
        x.id = ++seq;
        x.book = book;
        x.account = account;
        x.nick = nick;
        x.head = head;
        x.identity = identity;
        x.invite = invite;
        x.update = 1;
        members.add(x);
        return x;
    }

    // ---- books

    private Object homeList(Req r) {
        String account = r.s("account");
        Book b = book(r);
        if (b == null || account != null && member(b.id, account) == null) {
            Long d = defaults.get(account);
            b = d != null && member(d, account) != null ? books.get(d)
                    : books.values().stream().filter(x -> member(x.id, account) != null).findFirst().orElse(null);
        }
        return b == null ? err("您还没有账本") : ok(bookWithRecords(b, in(month(r.s("date")))));
    }

    private Object rangeList(Req r) {
        Book b = book(r);
        LocalDate from = day(r.s("startdata")), to = day(r.s("enddate"));
        if (b == null) return err(NO_BOOK);
        return ok(bookWithRecords(b, between(from == null ? LocalDate.MIN : from, to == null ? LocalDate.MAX : to)));
    }

    private Object myBooks(Req r) {
        String account = r.s("account");
        return ok(books.values().stream().filter(b -> member(b.id, account) != null).map(b -> bookJson(b, account)).collect(Collectors.toList()));
    }

    private Object bookDetail(Req r) {
        Book b = book(r);
        String account = r.s("account");
        if (b == null) return err(NO_BOOK);
        if (member(b.id, account) == null) return err("您不是该账本的成员");
        Map<String, Object> j = bookJson(b, account);
        j.put("createDates", DT2.format(b.created));
        j.put("incomeSum", sum(recsOf(b.id, x -> x.income)));
        j.put("spendSum", sum(recsOf(b.id, x -> !x.income)));
        return ok(j);
    }

    private Object addBook(Req r) {
        String account = r.s("account"), name = r.s("bookName");
        if (account == null || name == null || name.trim().isEmpty()) return err("账本名称不能为空");
        Book chosen = books.get(r.l("bookTypeid")), tpl = chosen != null && chosen.template ? chosen : books.values().iterator().next();
        Book b = newBook(name, r.d("budgetSum"));
        b.start = r.s("startdate");
        b.icon = tpl.icon;
        Map<Long, Type> copies = new HashMap<>();
        for (Type t : types.values().stream().filter(t -> t.book == tpl.id).collect(Collectors.toList())) {
            Type c = newType(b.id, t.income, t.name, t.img, 0);
            copies.put(t.id, c);
            subs.values().stream().filter(s -> s.type == t.id).collect(Collectors.toList()).forEach(s -> newSub(c.id, s.title));
        }
        budgets(b, r.arr("budgetList"), copies);
        newMember(b.id, account, r.s("nickname"), r.s("headUrl"), 2, 1);
        return ok(bookJson(b, account));
    }

    /** Applies budgetList entries {typeid, typeName, price}; typeid 0 (or unknown) makes a new expense category. */
    private Set<Long> budgets(Book b, JsonArray list, Map<Long, Type> ids) {
        Set<Long> kept = new HashSet<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String price = str(o, "price"), tid = str(o, "typeid");
            Type t = ids.get(tid == null ? 0 : (long) Double.parseDouble(tid));
            if (t == null) {
                t = newType(b.id, false, str(o, "typeName"), data.get("defaultIcon").getAsString(), 0);
                newSub(t.id, t.name);
            }
            t.budget = price == null ? 0 : Double.parseDouble(price);
            kept.add(t.id);
        }
        return kept;
    }

    private Object updateBook(Req r) {
        Book b = book(r);
        if (b == null) return err(NO_BOOK);
        if (writer(b.id, r.s("account")) == null) return err(NO_RIGHT);
        if (r.s("bookName") != null && !r.s("bookName").trim().isEmpty()) b.name = r.s("bookName");
        if (r.s("budgetSum") != null) b.budget = r.d("budgetSum");
        JsonArray list = r.arr("budgetList");
        if (list.size() == 0) return ok(null);
        List<Type> spend = typesOf(b.id, false);
        Set<Long> kept = budgets(b, list, spend.stream().collect(Collectors.toMap(t -> t.id, t -> t)));
        for (Type t : spend) {
            if (kept.contains(t.id)) continue;
            if (used(s -> s.type == t.id)) t.budget = 0;
            else removeType(t);
        }
        return ok(null);
    }

    private void removeType(Type t) {
        types.remove(t.id);
        subs.values().removeIf(s -> s.type == t.id);
    }

    private Object delBook(Req r) {
        Book b = book(r);
        String account = r.s("account");
        Member me = b == null ? null : member(b.id, account);
        if (me == null) return err("删除失败");
        if (me.identity == 2) {
            books.remove(b.id);
            recs.values().removeIf(x -> x.book == b.id);
            typesOf(b.id, true).forEach(this::removeType);
            typesOf(b.id, false).forEach(this::removeType);
            members.removeIf(x -> x.book == b.id);
            defaults.values().removeIf(v -> v == b.id);
        } else {
            members.remove(me);
            defaults.remove(account, b.id);
        }
        return ok(null);
    }

    private Object typeList(Req r) {
        boolean income = "income".equals(r.s("type"));
        if (r.s("bookTypeid") == null) return book(r) == null ? err(NO_BOOK) : ok(typesJson(r.l("bookid"), income));
        Book tpl = books.get(r.l("bookTypeid"));
        return ok(typesJson(tpl != null && tpl.template ? tpl.id : books.values().iterator().next().id, income));
    }

    private Object typeDetail(Req r) {
        boolean income = "income".equals(r.s("type"));
        List<Object> out = new ArrayList<>();
        for (String id : String.valueOf(r.s("bookid")).split(",")) {
            Book b = id.trim().matches("\\d+") ? books.get(Long.parseLong(id.trim())) : null;
            if (b != null && !b.template) out.add(m("bookid", b.id, "typeList", typesJson(b.id, income)));
        }
        return ok(out);
    }

    // ---- categories

    private boolean nameTaken(long book, boolean income, String name) {
        return typesOf(book, income).stream().anyMatch(t -> t.name.equals(name)
                || subs.values().stream().anyMatch(s -> s.type == t.id && s.title.equals(name)));
    }

    private Object addType(Req r) {
        Book b = book(r);
        String name = r.s("typeName");
        boolean income = "income".equals(r.s("type"));
        if (b == null) return err(NO_BOOK);
        if (writer(b.id, r.s("account")) == null) return err(NO_RIGHT);
        if (name == null || name.trim().isEmpty()) return err("类别名称不能为空");
        if (nameTaken(b.id, income, name)) return err("该类别已存在");
        Type t = newType(b.id, income, name, data.get("defaultIcon").getAsString(), 0);
        Map<String, Object> res = ok(typeJson(t));
        res.put("id", t.id);
        res.put("typeName", t.name);
        return res;
    }

    private Object addSub(Req r) {
        Type t = types.get(r.l("typeid"));
        String title = r.s("title");
        if (t == null || books.get(t.book).template || r.s("bookid") != null && r.l("bookid") != t.book) return err("类别不存在");
        if (writer(t.book, r.s("account")) == null) return err(NO_RIGHT);
        if (title == null || title.trim().isEmpty()) return err("类别名称不能为空");
        if (nameTaken(t.book, t.income, title)) return err("该类别已存在");
        Sub s = newSub(t.id, title);
        Map<String, Object> res = ok(m("id", s.id, "title", s.title, "typeid", t.id));
        res.put("id", s.id);
        res.put("title", s.title);
        return res;
    }

    private Object delType(Req r) {
        Type t = types.get(r.l("budgetid"));
        if (t == null || books.get(t.book).template) return err("类别不存在");
        if (used(s -> s.type == t.id)) return err("该类别下有记账记录，无法删除");
        removeType(t);
        return ok(null);
    }

    private Object delSub(Req r) {
        Sub s = subs.get(r.l("typeid"));
        if (s == null || books.get(types.get(s.type).book).template) return err("类别不存在");
        if (used(x -> x.id == s.id)) return err("该类别下有记账记录，无法删除");
        subs.remove(s.id);
        return ok(null);
    }

    // ---- records

    private Object save(Req r, boolean edit) {
        String account = r.s("account"), type = r.s("type");
        Book b = books.get(r.l("bookid", "bookId"));
        Sub s = subs.get(r.l("typeDetailId"));
        Rec x = edit ? recs.get(r.l("id")) : new Rec();
        if (x == null) return err("记录不存在");
        if (b == null || b.template) return err(NO_BOOK);
        Member me = writer(b.id, account);
        if (me == null || edit && writer(x.book, account) == null) return err(NO_RIGHT);
        Type t = s == null ? null : types.get(s.type);
        if (t == null || t.book != b.id || type != null && !type.equals(kind(t.income))) return err("类别不存在");
        if (r.d("price") <= 0) return err("金额必须大于0");
        if (day(r.s("createDate")) == null) return err("日期格式不正确");
        if (!edit) {
            x.id = ++seq;
            x.account = account;
            x.nick = me.nick;
            x.head = me.head;
            recs.put(x.id, x);
        }
        x.book = b.id;
        x.sub = s.id;
        x.income = t.income;
        x.price = r.d("price");
        x.remark = r.s("remark") == null ? "" : r.s("remark");
        x.date = r.s("createDate");
        return ok(recJson(x));
    }

    private Object delRecord(Req r) {
        Rec x = recs.get(r.l("bookRecordid"));
        if (x == null) return err("记录不存在");
        if (writer(x.book, r.s("account")) == null) return err(NO_RIGHT);
        recs.remove(x.id);
        return ok(null);
    }

    private Object byType(Req r) {
        Book b = book(r);
        boolean income = "income".equals(r.s("type"));
        return b == null ? err(NO_BOOK) : ok(recsJson(b.id, in(month(r.s("date"))).and(x -> x.income == income)));
    }

    private Object byCategory(Req r, YearMonth ym) {
        Book b = book(r);
        long type = r.l("typeid");
        return b == null ? err(NO_BOOK) : ok(recsJson(b.id, in(ym).and(x -> subs.get(x.sub).type == type)));
    }

    // ---- totals

    private Object summary(Req r) {
        Book b = book(r);
        if (b == null) return err(NO_BOOK);
        List<Rec> l = recsOf(b.id, in(month(r.s("date"))));
        double income = sum(l.stream().filter(x -> x.income).collect(Collectors.toList())), spend = sum(l.stream().filter(x -> !x.income).collect(Collectors.toList()));
        return ok(m("income", income, "spend", spend, "remain", round(income - spend)));
    }

    private Object months(Req r) {
        Book b = book(r);
        if (b == null) return err(NO_BOOK);
        Map<YearMonth, double[]> all = new TreeMap<>(Comparator.reverseOrder());
        for (Rec x : recsOf(b.id, x -> day(x.date) != null))
            all.computeIfAbsent(YearMonth.from(day(x.date)), k -> new double[2])[x.income ? 0 : 1] += x.price;
        List<Object> out = new ArrayList<>();
        all.forEach((ym, v) -> out.add(m("date", ym.toString(), "income", round(v[0]), "spend", round(v[1]), "surplus", round(v[0] - v[1]))));
        return ok(out);
    }

    private Object rank(Req r) {
        Book b = book(r);
        boolean income = "income".equals(r.s("type"));
        if (b == null) return err(NO_BOOK);
        YearMonth ym = month(r.s("date"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Type t : typesOf(b.id, income)) {
            double p = sum(recsOf(b.id, in(ym).and(x -> subs.get(x.sub).type == t.id)));
            if (p > 0 || !income && t.budget > 0)
                out.add(m("bookId", b.id, "typeid", t.id, "typeName", t.name, "budgetPrice", income ? 0.0 : t.budget, "price", p, "imgurl", t.img));
        }
        out.sort((a, c) -> Double.compare((Double) c.get("price"), (Double) a.get("price")));
        return ok(out);
    }

    /** price is the balance: the book's monthly budget minus the month's expenses up to enddate. */
    private Object budget(Req r) {
        Book b = book(r);
        if (b == null) return err(NO_BOOK);
        LocalDate end = day(String.valueOf(r.s("enddate")));
        LocalDate to = end == null ? LocalDate.now() : end, from = to.withDayOfMonth(1);
        double spent = sum(recsOf(b.id, between(from, to).and(x -> !x.income)));
        return ok(m("budgetPrice", b.budget, "price", round(b.budget - spent), "startdate", from.toString(), "enddate", to.toString()));
    }

    /** Current month, day 1 to today: average per day, and the smallest and largest day that has expenses. */
    private Object daily(Req r) {
        Book b = book(r);
        if (b == null) return err(NO_BOOK);
        LocalDate today = LocalDate.now();
        Map<LocalDate, Double> days = new TreeMap<>();
        for (Rec x : recsOf(b.id, between(today.withDayOfMonth(1), today).and(x -> !x.income)))
            days.merge(day(x.date), x.price, Double::sum);
        double total = days.values().stream().mapToDouble(Double::doubleValue).sum();
        return ok(m("avgPrice", round(total / today.getDayOfMonth()),
                "minPrice", round(days.values().stream().mapToDouble(Double::doubleValue).min().orElse(0)),
                "maxPrice", round(days.values().stream().mapToDouble(Double::doubleValue).max().orElse(0))));
    }

    private Object getDefault(Req r) {
        Long id = defaults.get(r.s("account"));
        Book b = id == null ? null : books.get(id);
        return b == null ? err("没有设置默认账本") : ok(m("id", b.id, "bookName", b.name));
    }

    private Object setDefault(Req r) {
        Book b = book(r);
        String account = r.s("account");
        if (b == null || member(b.id, account) == null) return err(NO_BOOK);
        if ("true".equals(r.s("isDefault"))) defaults.put(account, b.id);
        else defaults.remove(account, b.id);
        return ok(null);
    }

    // ---- members

    private Object invite(Req r) {
        Book b = book(r);
        if (b == null) return err(NO_BOOK);
        Random rnd = new Random();
        while (b.code == null) {
            StringBuilder sb = new StringBuilder("FB-");
            for (int i = 0; i < 6; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
            if (books.values().stream().noneMatch(x -> sb.toString().equals(x.code))) b.code = sb.toString();
        }
        return ok(b.code);
    }

    private Object join(Req r) {
        String code = String.valueOf(r.s("inviteCode")).toUpperCase(), account = r.s("account");
        Book b = books.values().stream().filter(x -> x.code != null && code.contains(x.code)).findFirst().orElse(null);
        if (b == null) return err("邀请码无效");
        if (account == null || account.isEmpty()) return err("请先登录");
        if (member(b.id, account) != null) return err("您已在该账本中");
        newMember(b.id, account, r.s("nickname"), r.s("headUrl"), 1, 0);
        return ok(m("bookid", b.id, "bookName", b.name));
    }

    private Object removeMember(Req r) {
        Book b = book(r);
        Member target = b == null ? null : member(b.id, r.s("account"));
        if (target == null) return err("成员不存在");
        if (!creator(b.id, r.s("handlers")) || target.identity == 2) return err("您没有移除成员的权限");
        members.remove(target);
        defaults.remove(target.account, b.id);
        return ok(null);
    }

    private Object permissions(Req r) {
        Book b = book(r);
        Member target = b == null ? null : member(b.id, r.s("account"));
        if (target == null) return err("成员不存在");
        if (!creator(b.id, r.s("handlers")) || target.identity == 2) return err("您没有修改权限的权限");
        target.invite = (int) r.l("isinvite");
        target.update = (int) r.l("isupdate");
        return ok(memberJson(target, r.s("handlers")));
    }

    private Object memberDetail(Req r) {
        Book b = book(r);
        Member x = b == null ? null : member(b.id, r.s("account"));
        return x == null ? err("成员不存在") : ok(memberJson(x, x.account));
    }

    // ---- outside services

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object login(Req r) {
        User u = users.get(r.s("User_Phone"));
        String state = u == null ? "Account does not exist" : u.off ? "Acction as Ban"
                : u.pwd.equalsIgnoreCase(String.valueOf(r.s("User_Pwd"))) ? "SUCCESS" : "ERROR";
        return m("CreateState", state);
    }

    private Object register(Req r) {
        String account = r.s("User_Phone"), pwd = r.s("User_Pwd");
        if (account == null || account.isEmpty() || pwd == null) return m("CreateState", "ERROR");
        User u = users.get(account);
        if (u != null && !u.off) return m("CreateState", "Account Exist");
        u = new User();
        u.name = r.s("User_Name");
        u.pwd = md5(pwd);
        users.put(account, u);
        return m("CreateState", "SUCCESS");
    }

    private Object logoff(Req r) {
        User u = users.get(r.s("User_Phone"));
        if (u == null || u.off) return m("ResultState", "ERROR", "Message", "账号不存在", "code", 1, "msg", "账号不存在");
        u.off = true;
        return m("ResultState", "SUCCESS", "Message", OK, "code", 0, "msg", OK);
    }

    private void keep(Req r) {
        stored.computeIfAbsent(r.path, k -> new ArrayList<>()).add(new HashMap<>(r.p));
    }

    private long vipDays(String account) {
        LocalDate until = vip.get(account);
        return until == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), until));
    }

    /** An order is answered; nothing here ever marks it paid. */
    private Object payOrder(Req r) {
        keep(r);
        String id = "ORDER" + (++seq);
        return m("code", 0, "msg", OK, "body", "out_trade_no=" + id + "&total_amount=" + r.s("price") + "&subject=" + r.s("commodity"),
                "prepayId", "wx" + id, "data", m("orderId", id, "paid", false));
    }
}
