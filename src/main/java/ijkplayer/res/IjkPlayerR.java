/*
 * Resource id constants for the player library, held in nested classes that cannot be
 * instantiated.
 */
package ijkplayer.res;

public final class IjkPlayerR {
  private IjkPlayerR() {
  }

  public static final class IjkPlayerId {
    public static final int ijkplayer_dummy=0x7f1201e2;

    private IjkPlayerId() {
    }
  }
}
