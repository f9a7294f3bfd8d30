package com.ellalio.library.handler;

/**
 * Callback run after a bitmap is placed into the view.
 */
public interface ImageLoader$ImageInit {
      void init();
   }
