package rm.com.audiowave;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static int animateExpansion = 0x7f040044;
        public static int chunkHeight = 0x7f040100;
        public static int chunkRadius = 0x7f040101;
        public static int chunkSpacing = 0x7f040102;
        public static int chunkWidth = 0x7f040103;
        public static int minChunkHeight = 0x7f0403fc;
        public static int progress = 0x7f040479;
        public static int touchable = 0x7f040632;
        public static int waveColor = 0x7f040681;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] AudioWaveView = {0x7f040044, 0x7f040100, 0x7f040101, 0x7f040102, 0x7f040103, 0x7f0403fc, 0x7f040479, 0x7f040632, 0x7f040681};
        public static int AudioWaveView_animateExpansion = 0;
        public static int AudioWaveView_chunkHeight = 1;
        public static int AudioWaveView_chunkRadius = 2;
        public static int AudioWaveView_chunkSpacing = 3;
        public static int AudioWaveView_chunkWidth = 4;
        public static int AudioWaveView_minChunkHeight = 5;
        public static int AudioWaveView_progress = 6;
        public static int AudioWaveView_touchable = 7;
        public static int AudioWaveView_waveColor = 8;
    }
}
