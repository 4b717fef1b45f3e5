/*
 * Lets the caller plug in how an audio buffer's byte size is chosen from its minimum size,
 * encoding, output mode, frame size, sample rate and a speed factor.
 */
package brarilix;

public interface BufferSizeProvider {
	/**
	 * Shared instance built with every Builder default.
	 */
	BufferSizeProvider DEFAULT=new DefaultBufferSizeProvider.Builder().build();

	int getBufferSize(int minBufferSize,int encoding,int outputMode,int pcmFrameSize,int sampleRate,double mediaBufferSpeed);

}
