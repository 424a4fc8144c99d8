// Stands in for UMeng community's CommunitySDK: there is no community server, so fetches answer nothing.
package com.umeng.comm.core;

import com.umeng.comm.core.listeners.Listeners.SimpleFetchListener;

/**
 * No fetch ever calls its listener, so onComplete never runs, unlike UMeng, which answers with the
 * fetched data.
 */
public class CommunitySDK {
    public void fetchTopics(SimpleFetchListener<?> listener) {
    }

    public void fetchTopicFeed(String topicId, SimpleFetchListener<?> listener) {
    }

    public void fetchRecommendedFeeds(SimpleFetchListener<?> listener) {
    }

    public void fetchRecommendedTopics(SimpleFetchListener<?> listener) {
    }

    public void fetchActiveUsers(String topicId, SimpleFetchListener<?> listener) {
    }

    public void fetchAlbums(String userId, SimpleFetchListener<?> listener) {
    }

    public void searchFeedNearby(float longitude, float latitude, SimpleFetchListener<?> listener) {
    }
}
