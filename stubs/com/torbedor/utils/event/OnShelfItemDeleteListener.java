// Stand-in for the host's utility library: told the ids of the collections deleted from the shelf.
package com.torbedor.utils.event;

import java.util.List;

public interface OnShelfItemDeleteListener {
    void delete(List<String> collectionIds);
}
