/*
 * Holds the server's version numbers, upgrade text, a URL and three booleans. The numbers are
 * separate ints, so any comparison with another version has to go field by field.
 */
package com.norlenor.animalhusbandry.bean.tool;

import java.io.Serializable;

/**
 * 服务器上的版本信息：big.medium.small，version 为是否提示更新
 */
public class VersionBean implements Serializable {

    /**
     * Each part defaults to 0, so an unset bean reads as 0.0.0. Compare the ints in order rather
     * than the joined text: as text, 1.2.10 sorts before 1.2.9.
     */
    private int big;
    private int medium;
    private int small;
    private String upgradeContent;
    private String url;
    /**
     * version, update and download are independent flags that default to false. Nothing here keeps
     * them consistent with each other or with the numbers.
     */
    private boolean version;
    private boolean update;
    private boolean download;

    public int getBig() {
        return big;
    }

    public void setBig(int big) {
        this.big = big;
    }

    public int getMedium() {
        return medium;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public int getSmall() {
        return small;
    }

    public void setSmall(int small) {
        this.small = small;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.upgradeContent = upgradeContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVersion() {
        return version;
    }

    public void setVersion(boolean version) {
        this.version = version;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
