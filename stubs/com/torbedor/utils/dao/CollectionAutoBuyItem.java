// Stand-in for the host's database library: a collection whose next chapters are bought by themselves.
package com.torbedor.utils.dao;

public class CollectionAutoBuyItem {
    public String collectionId;
    public String collectionName;
    public String coverPath;
}
