/*
 * Holds a tree of string values: a top-level status string and an IdCardInfo, which in turn holds
 * a FrontFaceInfo with six strings and a BackFaceInfo with two. Fields and accessors use
 * Chinese-character names as they stand, and each getter and setter repeats its field name after
 * get or set. No value is parsed or validated here.
 */
package com.fenvaza.fenvaza.bean;

public class IDCardBean {

    /**
     * Plain string with no fixed set of values in this class, so callers compare it as text.
     */
    private String 身份证识别状态;
    /**
     * Null until set, so reading front or back values needs a null check at this level first.
     */
    private IdCardInfo 身份证识别实体信息;

    public String get身份证识别状态() {
        return 身份证识别状态;
    }

    public void set身份证识别状态(String 身份证识别状态) {
        this.身份证识别状态 = 身份证识别状态;
    }

    public IdCardInfo get身份证识别实体信息() {
        return 身份证识别实体信息;
    }

    public void set身份证识别实体信息(IdCardInfo 身份证识别实体信息) {
        this.身份证识别实体信息 = 身份证识别实体信息;
    }

    /**
     * Static nested, so it and its two inner classes can be created without an enclosing
     * IDCardBean.
     */
    public static class IdCardInfo {

        private FrontFaceInfo 身份证人像面实体信息;
        private BackFaceInfo 身份证国徽面实体信息;

        public FrontFaceInfo get身份证人像面实体信息() {
            return 身份证人像面实体信息;
        }

        public void set身份证人像面实体信息(FrontFaceInfo 身份证人像面实体信息) {
            this.身份证人像面实体信息 = 身份证人像面实体信息;
        }

        public BackFaceInfo get身份证国徽面实体信息() {
            return 身份证国徽面实体信息;
        }

        public void set身份证国徽面实体信息(BackFaceInfo 身份证国徽面实体信息) {
            this.身份证国徽面实体信息 = 身份证国徽面实体信息;
        }

        public static class BackFaceInfo {

            private String 签发机关;
            private String 有效期限;

            public String get签发机关() {
                return 签发机关;
            }

            public void set签发机关(String 签发机关) {
                this.签发机关 = 签发机关;
            }

            public String get有效期限() {
                return 有效期限;
            }

            public void set有效期限(String 有效期限) {
                this.有效期限 = 有效期限;
            }
        }

        public static class FrontFaceInfo {

            private String 姓名;
            private String 性别;
            /**
             * Kept as a string, so any comparison or date arithmetic needs parsing by the caller.
             */
            private String 出生日期;
            private String 民族;
            private String 住址;
            private String 身份证号;

            public String get姓名() {
                return 姓名;
            }

            public void set姓名(String 姓名) {
                this.姓名 = 姓名;
            }

            public String get性别() {
                return 性别;
            }

            public void set性别(String 性别) {
                this.性别 = 性别;
            }

            public String get出生日期() {
                return 出生日期;
            }

            public void set出生日期(String 出生日期) {
                this.出生日期 = 出生日期;
            }

            public String get民族() {
                return 民族;
            }

            public void set民族(String 民族) {
                this.民族 = 民族;
            }

            public String get住址() {
                return 住址;
            }

            public void set住址(String 住址) {
                this.住址 = 住址;
            }

            public String get身份证号() {
                return 身份证号;
            }

            public void set身份证号(String 身份证号) {
                this.身份证号 = 身份证号;
            }
        }
    }
}
