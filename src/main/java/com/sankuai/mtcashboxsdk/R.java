package com.sankuai.mtcashboxsdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689628;

        private string() {
        }
    }
}
