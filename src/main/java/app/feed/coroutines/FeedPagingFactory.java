/*
 * A deferred factory run through invoke(): the captured kind decides what target is cast to and
 * what gets built. Kind 0 turns a repository into a paging source over its feed items, and any
 * other kind groups the entries of a KeyInfoList into a multi-value map.
 */
package app.feed.coroutines;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.KeyInfo;
import androidx.compose.runtime.collection.MultiValueMap;

import com.alviren.mclaren.data.apis.feed.paging.InMemoryFeedPagingSource;
import com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;

import composition.KeyInfoList;

public final class FeedPagingFactory implements Function0 {
    /**
     * Selects the branch in invoke(). Only 0 is singled out, so every other value takes the
     * grouping branch.
     */
    public final int kind;
    public final Object target;

    public FeedPagingFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = 0;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActivityFeedRepositoryImpl repository = (ActivityFeedRepositoryImpl) target;
                // feedItems and feedOptions are read when invoke() runs, so each call builds a new
                // source from the repository's current fields. The constant 30 is passed as the
                // second argument.
                return new InMemoryFeedPagingSource(repository.feedItems, 30, repository.feedOptions);
            default:
                // Groups the key infos by their joined key
                KeyInfoList keyInfoList = (KeyInfoList) target;
                // The map is presized to the list length. An empty list skips the loop and yields
                // an empty boxed map.
                MutableScatterMap multiMap = ComposerKt._access$multiMap(keyInfoList.keyInfos.size());
                List list = keyInfoList.keyInfos;
                int size = list.size();
                while (index < size) {
                    KeyInfo keyInfo = (KeyInfo) list.get(index);
                    MultiValueMap.add_impl(multiMap, ComposerKt._access$getJoinedKey(keyInfo), keyInfo);
                    index++;
                }
                return MultiValueMap.box_impl(multiMap);
        }
    }
}
