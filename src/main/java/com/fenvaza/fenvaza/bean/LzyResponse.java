/*
 * Wraps any payload T with an int code and a message; toString prints all three on separate
 * tab-indented lines.
 */
package com.fenvaza.fenvaza.bean;

import java.io.Serializable;

/**
 * 通用Bean 实体类
 */
public class LzyResponse<T> implements Serializable{
    /**
     * Kept fixed so that serialized forms stay readable after recompiling; writing still needs the
     * runtime data value to be Serializable.
     */
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;//返回码
    public String msg;//返回的错误描述
    public T data;    //返回的数据实体，类型T代表任意类型，如User对象，JSONArray实例等

    @Override
    public String toString() {
        return "LzyResponse{" + "\n" +
                "\tcode=" + code + "\n" +
                "\tmsg='" + msg + '\'' + "\n" +
                "\tdata=" + data + "\n" +
                '}';
    }
}
