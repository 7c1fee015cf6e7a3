/*
 * Wraps a search reply: a status string, a message string and a list of SearchResultItem groups.
 * Gson fills all of them, and callers read them through getters.
 */
package com.dalnorel.model.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchOrdersResponse {

    @SerializedName("search_result")
    private List<SearchResultItem> searchResult;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public List<SearchResultItem> getSearchResult(){
        return searchResult;
    }

    public String getMessage(){
        return message;
    }

    public String getStatus(){
        return status;
    }

    @Override
    public String toString() {
        // Joining the list calls each SearchResultItem.toString, which in turn prints every
        // OrderListItem, so the output covers the whole reply.
        return
                "SearchOrdersResponse{" +
                        "search_result = '" + searchResult + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
