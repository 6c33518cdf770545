/* Stand-in for the WORLD library, which no reachable registry serves: plain C versions of
 * the calls that fenretro wraps, each computing its result from its input. */
#include <math.h>
#include <stdlib.h>

#include "world/d4c.h"
#include "world/dio.h"
#include "world/stonemask.h"
#include "world/cheaptrick.h"
#include "world/synthesis.h"
