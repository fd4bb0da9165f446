/*
 * Makes a new empty ArrayList whenever the list pool has no idle list to hand out.
 */
package app.lib.core.util.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ListCreator implements ObjectPools.Creator {
  @Override
  @NonNull
  public Object create() {
      return new ArrayList();
  }
}
