%module World
%{
#include "world/d4c.h"
#include "world/dio.h"
#include "world/stonemask.h"
#include "world/cheaptrick.h"
#include "world/synthesis.h"
%}

%pragma(java) jniclasscode=%{
	static {
		System.loadLibrary("fenretro");
	}
%}

%include carrays.i
%array_functions(double, double_array)
%array_functions(double *, double_p_array)

%include "world/d4c.h"
%include "world/dio.h"
%include "world/stonemask.h"
%include "world/cheaptrick.h"
%include "world/synthesis.h"
