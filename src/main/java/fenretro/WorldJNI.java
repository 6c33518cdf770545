/*
 * Declares every native entry point the wrapper classes call and loads the native library before
 * any of them can run. Struct handles cross as long addresses, and the field accessors and the
 * calls that take an option also receive the Java object right after its address. Allocators
 * return an address, delete functions take one, and each field has a _set and _get pair.
 */
package fenretro;

public class WorldJNI {
	static {
		System.loadLibrary("fenretro");
	}

	/**
	 * Array helpers: jarg1 is an element count for the new_ calls and an address otherwise; jarg2
	 * is an index.
	 */
	public final static native long new_double_array(int jarg1);
	public final static native void delete_double_array(long jarg1);
	public final static native double double_array_getitem(long jarg1, int jarg2);
	public final static native void double_array_setitem(long jarg1, int jarg2, double jarg3);
	public final static native long new_double_p_array(int jarg1);
	public final static native void delete_double_p_array(long jarg1);
	/**
	 * Returns the address stored in the slot, which World wraps or turns into null when 0.
	 */
	public final static native long double_p_array_getitem(long jarg1, int jarg2);
	public final static native void double_p_array_setitem(long jarg1, int jarg2, long jarg3);
	public final static native void D4COption_threshold_set(long jarg1, D4COption jarg1_, double jarg2);
	public final static native double D4COption_threshold_get(long jarg1, D4COption jarg1_);
	/**
	 * Returns the address of a fresh struct; the Java constructor records it as owned.
	 */
	public final static native long new_D4COption();
	public final static native void delete_D4COption(long jarg1);
	/**
	 * jarg8 and jarg8_ are the same option as address and object; the other longs are buffer
	 * addresses.
	 */
	public final static native void D4C(long jarg1, int jarg2, int jarg3, long jarg4, long jarg5, int jarg6, int jarg7, long jarg8, D4COption jarg8_, long jarg9);
	public final static native void InitializeD4COption(long jarg1, D4COption jarg1_);
	public final static native void DioOption_f0_floor_set(long jarg1, DioOption jarg1_, double jarg2);
	public final static native double DioOption_f0_floor_get(long jarg1, DioOption jarg1_);
	public final static native void DioOption_f0_ceil_set(long jarg1, DioOption jarg1_, double jarg2);
	public final static native double DioOption_f0_ceil_get(long jarg1, DioOption jarg1_);
	public final static native void DioOption_channels_in_octave_set(long jarg1, DioOption jarg1_, double jarg2);
	public final static native double DioOption_channels_in_octave_get(long jarg1, DioOption jarg1_);
	public final static native void DioOption_frame_period_set(long jarg1, DioOption jarg1_, double jarg2);
	public final static native double DioOption_frame_period_get(long jarg1, DioOption jarg1_);
	public final static native void DioOption_speed_set(long jarg1, DioOption jarg1_, int jarg2);
	public final static native int DioOption_speed_get(long jarg1, DioOption jarg1_);
	public final static native void DioOption_allowed_range_set(long jarg1, DioOption jarg1_, double jarg2);
	public final static native double DioOption_allowed_range_get(long jarg1, DioOption jarg1_);
	public final static native long new_DioOption();
	public final static native void delete_DioOption(long jarg1);
	public final static native void InitializeDioOption(long jarg1, DioOption jarg1_);
	public final static native void Dio(long jarg1, int jarg2, int jarg3, long jarg4, DioOption jarg4_, long jarg5, long jarg6);
	public final static native int GetSamplesForDIO(int jarg1, int jarg2, double jarg3);
	public final static native void StoneMask(long jarg1, int jarg2, int jarg3, long jarg4, long jarg5, int jarg6, long jarg7);
	public final static native void CheapTrickOption_q1_set(long jarg1, CheapTrickOption jarg1_, double jarg2);
	public final static native double CheapTrickOption_q1_get(long jarg1, CheapTrickOption jarg1_);
	public final static native void CheapTrickOption_f0_floor_set(long jarg1, CheapTrickOption jarg1_, double jarg2);
	public final static native double CheapTrickOption_f0_floor_get(long jarg1, CheapTrickOption jarg1_);
	public final static native void CheapTrickOption_fft_size_set(long jarg1, CheapTrickOption jarg1_, int jarg2);
	public final static native int CheapTrickOption_fft_size_get(long jarg1, CheapTrickOption jarg1_);
	public final static native long new_CheapTrickOption();
	public final static native void delete_CheapTrickOption(long jarg1);
	/**
	 * jarg7 and jarg7_ are the option; jarg8 is the spectrogram pointer-array address.
	 */
	public final static native void CheapTrick(long jarg1, int jarg2, int jarg3, long jarg4, long jarg5, int jarg6, long jarg7, CheapTrickOption jarg7_, long jarg8);
	/**
	 * fs comes first, before the option's address and object.
	 */
	public final static native void InitializeCheapTrickOption(int jarg1, long jarg2, CheapTrickOption jarg2_);
	public final static native int GetFFTSizeForCheapTrick(int jarg1, long jarg2, CheapTrickOption jarg2_);
	/**
	 * Takes no object argument, so only addresses and primitives reach the native side.
	 */
	public final static native void Synthesis(long jarg1, int jarg2, long jarg3, long jarg4, int jarg5, double jarg6, int jarg7, int jarg8, long jarg9);
}
