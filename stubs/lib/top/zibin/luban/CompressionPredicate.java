// Stand-in for Luban 1.1.x's top.zibin.luban.CompressionPredicate (library not served by the registry).
package top.zibin.luban;

public interface CompressionPredicate {
    /** false：这张图不压缩，原文件交回 */
    boolean apply(String path);
}
