// Stand-in for the host's database library: the shelf and auto-buy collections, kept in memory for
// the life of the process.
package com.torbedor.utils.dao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DBAdapter {
    private static final DBAdapter INSTANCE = new DBAdapter();
    private final Map<String, CollectionItem> collections = new LinkedHashMap<>();
    private final Map<String, CollectionAutoBuyItem> autoBuyCollections = new LinkedHashMap<>();

    public static DBAdapter getInstance() {
        return INSTANCE;
    }

    public synchronized ArrayList<CollectionItem> queryALLCollection() {
        return new ArrayList<>(collections.values());
    }

    /** Null when the collection is not on the shelf. */
    public synchronized CollectionItem queryCollection(String collectionId) {
        return collections.get(collectionId);
    }

    /** The row's index, or -1 when the collection is there already. */
    public synchronized long insertCollection(CollectionItem item) {
        if (item.collectionId == null || collections.containsKey(item.collectionId)) {
            return -1;
        }
        collections.put(item.collectionId, item);
        return collections.size() - 1;
    }

    public synchronized int updateCollection(CollectionItem item) {
        if (!collections.containsKey(item.collectionId)) {
            return 0;
        }
        collections.put(item.collectionId, item);
        return 1;
    }

    /** The number of rows deleted. */
    public synchronized int deleteCollection(String collectionId) {
        return collections.remove(collectionId) == null ? 0 : 1;
    }

    /** The shelf keeps no books apart from their collections: nothing is left to delete. */
    public synchronized int deleteBookByCollectionId(String collectionId) {
        return 0;
    }

    public synchronized List<CollectionAutoBuyItem> queryALLAutoBuyCollection() {
        return new ArrayList<>(autoBuyCollections.values());
    }

    public synchronized long insertAutoBuyCollection(CollectionAutoBuyItem item) {
        if (autoBuyCollections.containsKey(item.collectionId)) {
            return -1;
        }
        autoBuyCollections.put(item.collectionId, item);
        return autoBuyCollections.size() - 1;
    }

    public synchronized int deleteAutoBuyCollection(String collectionId) {
        return autoBuyCollections.remove(collectionId) == null ? 0 : 1;
    }
}
