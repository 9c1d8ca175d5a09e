// Stand-in for the carrier one-key login SDK's org.ox.base.OxNotifier (receives the result of every action).
package org.ox.base;

public interface OxNotifier {
    void onActionResult(OxRequestResult result);
}
