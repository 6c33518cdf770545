/*
 * Static entry points over WorldJNI: each unwraps handle and option objects to raw addresses with
 * getCPtr, passes null as 0, and wraps returned addresses in non-owning handles, with null for 0.
 * Buffers come from new_double_array and new_double_p_array and are filled with the setitem
 * methods. The handles have no delete or finalizer of their own, so the matching delete calls must
 * be made explicitly.
 */
package fenretro;

public class World {
  public static SWIGTYPE_p_double new_double_array(int nelements) {
    // Returns null when the native allocation yields address 0; the handle gets futureUse false,
    // which its constructor ignores.
    long cPtr = WorldJNI.new_double_array(nelements);
    return (cPtr == 0) ? null : new SWIGTYPE_p_double(cPtr, false);
  }

  public static void delete_double_array(SWIGTYPE_p_double ary) {
    WorldJNI.delete_double_array(SWIGTYPE_p_double.getCPtr(ary));
  }

  /**
   * index is passed on unchecked, so it must lie in 0 to nelements-1 of the array's allocation.
   */
  public static double double_array_getitem(SWIGTYPE_p_double ary, int index) {
    return WorldJNI.double_array_getitem(SWIGTYPE_p_double.getCPtr(ary), index);
  }

  public static void double_array_setitem(SWIGTYPE_p_double ary, int index, double value) {
    WorldJNI.double_array_setitem(SWIGTYPE_p_double.getCPtr(ary), index, value);
  }

  public static SWIGTYPE_p_p_double new_double_p_array(int nelements) {
    long cPtr = WorldJNI.new_double_p_array(nelements);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_double(cPtr, false);
  }

  public static void delete_double_p_array(SWIGTYPE_p_p_double ary) {
    WorldJNI.delete_double_p_array(SWIGTYPE_p_p_double.getCPtr(ary));
  }

  /**
   * Each call builds a fresh handle, so two reads of the same slot give distinct Java objects over
   * one address.
   */
  public static SWIGTYPE_p_double double_p_array_getitem(SWIGTYPE_p_p_double ary, int index) {
    long cPtr = WorldJNI.double_p_array_getitem(SWIGTYPE_p_p_double.getCPtr(ary), index);
    return (cPtr == 0) ? null : new SWIGTYPE_p_double(cPtr, false);
  }

  /**
   * A null value stores address 0 in the slot.
   */
  public static void double_p_array_setitem(SWIGTYPE_p_p_double ary, int index, SWIGTYPE_p_double value) {
    WorldJNI.double_p_array_setitem(SWIGTYPE_p_p_double.getCPtr(ary), index, SWIGTYPE_p_double.getCPtr(value));
  }

  /**
   * option is passed both as its address and as the object, so it stays reachable, and cannot be
   * finalized, during the native call.
   */
  public static void D4C(SWIGTYPE_p_double x, int x_length, int fs, SWIGTYPE_p_double temporal_positions, SWIGTYPE_p_double f0, int f0_length, int fft_size, D4COption option, SWIGTYPE_p_p_double aperiodicity) {
    WorldJNI.D4C(SWIGTYPE_p_double.getCPtr(x), x_length, fs, SWIGTYPE_p_double.getCPtr(temporal_positions), SWIGTYPE_p_double.getCPtr(f0), f0_length, fft_size, D4COption.getCPtr(option), option, SWIGTYPE_p_p_double.getCPtr(aperiodicity));
  }

  public static void InitializeD4COption(D4COption option) {
    WorldJNI.InitializeD4COption(D4COption.getCPtr(option), option);
  }

  public static void InitializeDioOption(DioOption option) {
    WorldJNI.InitializeDioOption(DioOption.getCPtr(option), option);
  }

  public static void Dio(SWIGTYPE_p_double x, int x_length, int fs, DioOption option, SWIGTYPE_p_double temporal_positions, SWIGTYPE_p_double f0) {
    WorldJNI.Dio(SWIGTYPE_p_double.getCPtr(x), x_length, fs, DioOption.getCPtr(option), option, SWIGTYPE_p_double.getCPtr(temporal_positions), SWIGTYPE_p_double.getCPtr(f0));
  }

  /**
   * Takes only primitives, so no handle is unwrapped; the int result is returned unchanged.
   */
  public static int GetSamplesForDIO(int fs, int x_length, double frame_period) {
    return WorldJNI.GetSamplesForDIO(fs, x_length, frame_period);
  }

  public static void StoneMask(SWIGTYPE_p_double x, int x_length, int fs, SWIGTYPE_p_double temporal_positions, SWIGTYPE_p_double f0, int f0_length, SWIGTYPE_p_double refined_f0) {
    WorldJNI.StoneMask(SWIGTYPE_p_double.getCPtr(x), x_length, fs, SWIGTYPE_p_double.getCPtr(temporal_positions), SWIGTYPE_p_double.getCPtr(f0), f0_length, SWIGTYPE_p_double.getCPtr(refined_f0));
  }

  public static void CheapTrick(SWIGTYPE_p_double x, int x_length, int fs, SWIGTYPE_p_double temporal_positions, SWIGTYPE_p_double f0, int f0_length, CheapTrickOption option, SWIGTYPE_p_p_double spectrogram) {
    WorldJNI.CheapTrick(SWIGTYPE_p_double.getCPtr(x), x_length, fs, SWIGTYPE_p_double.getCPtr(temporal_positions), SWIGTYPE_p_double.getCPtr(f0), f0_length, CheapTrickOption.getCPtr(option), option, SWIGTYPE_p_p_double.getCPtr(spectrogram));
  }

  /**
   * Unlike the other Initialize methods, this one also takes fs.
   */
  public static void InitializeCheapTrickOption(int fs, CheapTrickOption option) {
    WorldJNI.InitializeCheapTrickOption(fs, CheapTrickOption.getCPtr(option), option);
  }

  public static int GetFFTSizeForCheapTrick(int fs, CheapTrickOption option) {
    return WorldJNI.GetFFTSizeForCheapTrick(fs, CheapTrickOption.getCPtr(option), option);
  }

  /**
   * No option object here, so only addresses and primitives cross; spectrogram and aperiodicity go
   * as pointer-array addresses.
   */
  public static void Synthesis(SWIGTYPE_p_double f0, int f0_length, SWIGTYPE_p_p_double spectrogram, SWIGTYPE_p_p_double aperiodicity, int fft_size, double frame_period, int fs, int y_length, SWIGTYPE_p_double y) {
    WorldJNI.Synthesis(SWIGTYPE_p_double.getCPtr(f0), f0_length, SWIGTYPE_p_p_double.getCPtr(spectrogram), SWIGTYPE_p_p_double.getCPtr(aperiodicity), fft_size, frame_period, fs, y_length, SWIGTYPE_p_double.getCPtr(y));
  }

}
