package com.erongdu.wireless.network.entity;

import java.util.ArrayList;

/**
 * Stand-in for the network library's list envelope.
 */
public class ListData<T> {

    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }
}
