/*
 * Holds an integer ad error type code, set when the object is constructed.
 */
package com.prilenia.xicheapp.data.event;

public class AdError {

    public int type;

    public AdError( int type) {
        this.type = type;
    }
}
