// Stand-in for the host's database library: a collection on the shelf.
package com.torbedor.utils.dao;

public class CollectionItem {
    public String collectionId;
    public String collectionName;
    public String coverPath;
    public long lastReadTime;
    public long updateTime;
    public int isUpdate;
    public int currentBookId;
    public int currentBookIndex = -1;
    public int totalBookNum;
}
