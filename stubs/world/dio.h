/* Stand-in for the WORLD library's dio.h: only what fenretro calls. */
#ifndef WORLD_DIO_H_
#define WORLD_DIO_H_

typedef struct {
  double f0_floor;
  double f0_ceil;
  double channels_in_octave;
  double frame_period;
  int speed;
  double allowed_range;
} DioOption;

void InitializeDioOption(DioOption *option);
void Dio(const double *x, int x_length, int fs, const DioOption *option, double *temporal_positions, double *f0);
int GetSamplesForDIO(int fs, int x_length, double frame_period);

#endif
