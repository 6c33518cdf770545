/* Stand-in for the WORLD library's stonemask.h: only what fenretro calls. */
#ifndef WORLD_STONEMASK_H_
#define WORLD_STONEMASK_H_

void StoneMask(const double *x, int x_length, int fs, const double *temporal_positions, const double *f0, int f0_length, double *refined_f0);

#endif
