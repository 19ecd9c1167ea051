// Stand-in for the host's base library: what the bookshelf plug-in offers other plug-ins.
package com.torbedor.base.router;

import com.torbedor.router.api.IProvider;
import com.torbedor.utils.dao.CollectionItem;

public interface IBookShelfProvider extends IProvider {
    boolean addToBookshelf(CollectionItem collectionItem);
}
