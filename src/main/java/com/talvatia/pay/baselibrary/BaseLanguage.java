/*
 * Keeps shared UI words as public static String fields and fills them all in one pass when
 * loadData runs. Every field stays null until loadData is called, so callers must run it before
 * reading any of them. Each later call reads every string again through LanguageUtils.getString,
 * so calling it again refreshes the whole set at once.
 */
package com.talvatia.pay.baselibrary;

public class BaseLanguage {
    /**
     * Each field below starts null and receives its text only from the matching assignment in
     * loadData.
     */
    public static String back;
    public static String done;
    public static String reject;
    public static String agree;
    public static String exit;
    public static String success;
    public static String failed;
    public static String confirm;
    public static String cancel;
    public static String tips;
    public static String net_error;
    public static String net_time_out;
    public static String net_reqest_error;

    public static String name;
    public static String age;

    public static String close;
    public static String loadings;
    public static String normal;
    public static String requesting;

    public static String none_null; // 无
    public static String empty; // 清空
    /**
     * define is read from its own define resource, separate from the done resource that fills
     * done.
     */
    public static String define; // 完成
    public static String setting;
    public static String connect;
    public static String ok_connect;
    public static String no_connect;

    public static String other_reason;

    public static String update;
    public static String yes;
    public static String no;

    public static String search;
    public static String count;
    public static String weight;
    public static String pay;
    public static String discount;

    public static String passwd;
    public static String refund;
    public static String amount;
    public static String product;
    public static String price;
    public static String delete;
    public static String order;
    public static String total_amt;
    public static String total_count;

    public static String settlement;
    public static String remake;
    public static String amt_change;
    public static String notSupport;
    public static String all;    //全部
    public static String noData;    //无数据
    /**
     * go_on and goon are both read from the same goon resource in loadData, so they always hold
     * the same text.
     */
    public static String go_on;
    public static String next;
    public static String up;
    public static String goon;    //继续

    /**
     * Assigns every field by looking up the string resource with the same name, with three
     * exceptions: go_on reads goon, notSupport reads not_support and noData reads no_data. No
     * field reads another, so the order of assignments carries no dependency. A new field needs
     * both a declaration above and a line here, or it stays null.
     */
    public static void loadData() {
        exit = LanguageUtils.getString(R.string.exit);
        success = LanguageUtils.getString(R.string.success);
        failed = LanguageUtils.getString(R.string.failed);

        back = LanguageUtils.getString(R.string.back);
        confirm = LanguageUtils.getString(R.string.confirm);
        done = LanguageUtils.getString(R.string.done);
        cancel = LanguageUtils.getString(R.string.cancel);
        reject = LanguageUtils.getString(R.string.reject);
        go_on = LanguageUtils.getString(R.string.goon);

        tips = LanguageUtils.getString(R.string.tips);
        notSupport = LanguageUtils.getString(R.string.not_support);


        all = LanguageUtils.getString(R.string.all);
        noData = LanguageUtils.getString(R.string.no_data);
        agree = LanguageUtils.getString(R.string.agree);

        delete = LanguageUtils.getString(R.string.delete);
        product = LanguageUtils.getString(R.string.product);
        price = LanguageUtils.getString(R.string.price);

        refund = LanguageUtils.getString(R.string.refund);
        amount = LanguageUtils.getString(R.string.amount);
        name = LanguageUtils.getString(R.string.name);
        age = LanguageUtils.getString(R.string.age);

        passwd = LanguageUtils.getString(R.string.passwd);
        net_error = LanguageUtils.getString(R.string.net_error);
        net_time_out = LanguageUtils.getString(R.string.net_time_out);
        net_reqest_error = LanguageUtils.getString(R.string.net_reqest_error);
        close = LanguageUtils.getString(R.string.close);

        search = LanguageUtils.getString(R.string.search);
        count = LanguageUtils.getString(R.string.count);
        weight = LanguageUtils.getString(R.string.weight);
        pay = LanguageUtils.getString(R.string.pay);
        loadings = LanguageUtils.getString(R.string.loadings);
        normal = LanguageUtils.getString(R.string.normal);
        requesting = LanguageUtils.getString(R.string.requesting);

        total_amt = LanguageUtils.getString(R.string.total_amt);
        total_count = LanguageUtils.getString(R.string.total_count);

        settlement = LanguageUtils.getString(R.string.settlement);

        amt_change = LanguageUtils.getString(R.string.amt_change);
        remake = LanguageUtils.getString(R.string.remake);
        order = LanguageUtils.getString(R.string.order);

        next = LanguageUtils.getString(R.string.next);
        up = LanguageUtils.getString(R.string.up);

        none_null = LanguageUtils.getString(R.string.none_null); // 无
        empty = LanguageUtils.getString(R.string.empty);
        define = LanguageUtils.getString(R.string.define);   // 完成
        setting = LanguageUtils.getString(R.string.setting);
        connect = LanguageUtils.getString(R.string.connect);
        ok_connect = LanguageUtils.getString(R.string.ok_connect);
        no_connect = LanguageUtils.getString(R.string.no_connect);
        goon = LanguageUtils.getString(R.string.goon);
        other_reason = LanguageUtils.getString(R.string.other_reason);

        discount = LanguageUtils.getString(R.string.discount);
        update = LanguageUtils.getString(R.string.update);
        yes = LanguageUtils.getString(R.string.yes);
        no = LanguageUtils.getString(R.string.no);
    }

}
