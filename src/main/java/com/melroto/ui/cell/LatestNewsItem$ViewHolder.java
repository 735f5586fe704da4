/*
 * Holder type with no fields whose constructor passes a null view to its superclass.
 */
package com.melroto.ui.cell;

import adapter.AdapterWrapper;

public class LatestNewsItem$ViewHolder extends AdapterWrapper.ViewHolder<Object> {

  protected LatestNewsItem$ViewHolder() {
    super(null);
  }
}
