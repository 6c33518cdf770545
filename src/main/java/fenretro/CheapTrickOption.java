/*
 * Holds the raw address of one native option struct with q1, f0_floor and fft_size fields, each
 * read or written through WorldJNI. The public constructor allocates the struct and owns it, and
 * delete, called directly or by the finalizer, frees it.
 */
package fenretro;

public class CheapTrickOption {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CheapTrickOption(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CheapTrickOption obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership drops before the native free and the address is zeroed after, so a repeat
        // delete or the finalizer frees nothing.
        swigCMemOwn = false;
        WorldJNI.delete_CheapTrickOption(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setQ1(double value) {
    WorldJNI.CheapTrickOption_q1_set(swigCPtr, this, value);
  }

  public double getQ1() {
    return WorldJNI.CheapTrickOption_q1_get(swigCPtr, this);
  }

  public void setF0_floor(double value) {
    WorldJNI.CheapTrickOption_f0_floor_set(swigCPtr, this, value);
  }

  public double getF0_floor() {
    return WorldJNI.CheapTrickOption_f0_floor_get(swigCPtr, this);
  }

  public void setFft_size(int value) {
    WorldJNI.CheapTrickOption_fft_size_set(swigCPtr, this, value);
  }

  public int getFft_size() {
    return WorldJNI.CheapTrickOption_fft_size_get(swigCPtr, this);
  }

  public CheapTrickOption() {
    this(WorldJNI.new_CheapTrickOption(), true);
  }

}
