/*
 * Carries only a cover picture path, which is stored and returned unchanged and is null until set.
 */
package com.calnovo.work.bean;

/**
 * 校园新闻实体类（首页轮播）
 */
public class News {
    private String coverPic;// 封面图片相对路径

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }
}
