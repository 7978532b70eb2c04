/*
 * Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch, written for this project from the
 * app's calls. Searches the stand-in's place list (StandInPlaces): a place matches when its name
 * or street address contains the query's keyword (an empty keyword matches every place) and, when
 * a bound is set, when it lies within the bound's radius; with a bound the matches are sorted by
 * distance. The query's category and city are kept but do not filter (every place is in the one
 * city). Pages: pageNum 0 and 1 both give the first page. The answer arrives later on the main
 * looper, like the real search's.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Runs the search and answers onPoiSearched on the main looper. */
    public void searchPOIAsyn() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString();
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (int i = 0; i < StandInPlaces.PLACES.length; i++) {
            StandInPlaces.Place place = StandInPlaces.PLACES[i];
            if (!place.name.contains(keyword) && !place.address.contains(keyword)) {
                continue;
            }
            PoiItem item = new PoiItem(String.valueOf(i + 1), new LatLonPoint(place.latitude, place.longitude),
                    place.name, place.address);
            item.setProvinceName(StandInPlaces.PROVINCE);
            item.setCityName(StandInPlaces.CITY);
            item.setAdName(StandInPlaces.DISTRICT);
            if (bound != null) {
                LatLonPoint center = bound.getCenter();
                double d = StandInPlaces.distance(center.getLatitude(), center.getLongitude(),
                        place.latitude, place.longitude);
                if (d > bound.getRange()) {
                    continue;
                }
                item.setDistance((int) Math.round(d));
            }
            matches.add(item);
        }
        if (bound != null) {
            Collections.sort(matches, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int pageSize = query.getPageSize();
        int from = Math.max(query.getPageNum() - 1, 0) * pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < matches.size() && i < from + pageSize; i++) {
            page.add(matches.get(i));
        }
        int pageCount = (matches.size() + pageSize - 1) / pageSize;
        final PoiResult result = new PoiResult(query, bound, page, pageCount);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** What to search for: keyword, category ("|"-separated) and city, with paging. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle to search in: centre and radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
