/*
 * Exposes six native struct fields as Java getters and setters, each forwarding swigCPtr and the
 * object itself to WorldJNI. The no-argument constructor allocates the struct and marks it owned;
 * delete frees it at most once and is also reached from finalize when the object is collected.
 */
package fenretro;

public class DioOption {
  /**
   * Transient, so a serialized copy never carries a native address.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected DioOption(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DioOption obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WorldJNI.delete_DioOption(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setF0_floor(double value) {
    // Passing this alongside its address keeps the wrapper reachable as a JNI local reference, so
    // its finalizer cannot free the struct while the native call runs.
    WorldJNI.DioOption_f0_floor_set(swigCPtr, this, value);
  }

  public double getF0_floor() {
    return WorldJNI.DioOption_f0_floor_get(swigCPtr, this);
  }

  public void setF0_ceil(double value) {
    WorldJNI.DioOption_f0_ceil_set(swigCPtr, this, value);
  }

  public double getF0_ceil() {
    return WorldJNI.DioOption_f0_ceil_get(swigCPtr, this);
  }

  public void setChannels_in_octave(double value) {
    WorldJNI.DioOption_channels_in_octave_set(swigCPtr, this, value);
  }

  public double getChannels_in_octave() {
    return WorldJNI.DioOption_channels_in_octave_get(swigCPtr, this);
  }

  public void setFrame_period(double value) {
    WorldJNI.DioOption_frame_period_set(swigCPtr, this, value);
  }

  public double getFrame_period() {
    return WorldJNI.DioOption_frame_period_get(swigCPtr, this);
  }

  /**
   * speed is the only int field here; the others pass as double.
   */
  public void setSpeed(int value) {
    WorldJNI.DioOption_speed_set(swigCPtr, this, value);
  }

  public int getSpeed() {
    return WorldJNI.DioOption_speed_get(swigCPtr, this);
  }

  public void setAllowed_range(double value) {
    WorldJNI.DioOption_allowed_range_set(swigCPtr, this, value);
  }

  public double getAllowed_range() {
    return WorldJNI.DioOption_allowed_range_get(swigCPtr, this);
  }

  public DioOption() {
    this(WorldJNI.new_DioOption(), true);
  }

}
