/*
 * An empty event class with no fields, so only its type carries meaning.
 */
package com.prilenia.xicheapp.data.event

class RefreshStore {
}
