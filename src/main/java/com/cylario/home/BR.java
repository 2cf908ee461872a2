/*
 * Integer ids for binding variables; setVariable compares the given id with BR.item to accept an
 * item.
 */
package com.cylario.home;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int playerDetailsHeader = 2;
}
