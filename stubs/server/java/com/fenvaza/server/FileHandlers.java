// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** /app/ 以外的地址：安装包下载（版本更新）与隐私政策页。 */
class FileHandlers {

    static void serve(BackendServer s, HttpExchange ex, BackendServer.Req r) throws IOException {
        String path = r.path;
        if (path.startsWith("/bbs/fileDownServlet")) {
            String name = r.p("filename", "");
            for (Model.Version v : s.data.versions) {
                if (v.fileName.equals(name)) {
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + name);
                    BackendServer.send(ex, 200, "application/vnd.android.package-archive", apkBytes(v));
                    return;
                }
            }
            BackendServer.send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/yszc/privacypolicy.html")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>"
                    + "<h3>隐私政策</h3>"
                    + "<p>本应用仅为办理电费、暖费、水费、物业费缴费及相关业务收集您的手机号、身份证信息和户号。</p>"
                    + "<p>上述信息只用于业务办理，未经您同意不会向第三方提供。</p>"
                    + "</body></html>";
            BackendServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            BackendServer.send(ex, 404, "text/plain; charset=utf-8", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 新版本安装包的替身：一段指定大小的内容（以版本信息开头） */
    static byte[] apkBytes(Model.Version v) {
        byte[] head = ("placeholder package " + v.versionName + " (" + v.versionCode + ")\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[Math.max(v.fileSize, head.length)];
        System.arraycopy(head, 0, out, 0, head.length);
        for (int i = head.length; i < out.length; i++) {
            out[i] = (byte) ('a' + i % 26);
        }
        return out;
    }
}
