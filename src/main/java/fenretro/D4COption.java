/*
 * Wraps a native option struct whose only field is threshold, with the same life cycle as the
 * other option classes: the public constructor allocates and owns it, and delete frees it once.
 */
package fenretro;

public class D4COption {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete only zeroes the address and does not free the struct.
   */
  protected D4COption(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(D4COption obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WorldJNI.delete_D4COption(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setThreshold(double value) {
    WorldJNI.D4COption_threshold_set(swigCPtr, this, value);
  }

  public double getThreshold() {
    return WorldJNI.D4COption_threshold_get(swigCPtr, this);
  }

  public D4COption() {
    this(WorldJNI.new_D4COption(), true);
  }

}
