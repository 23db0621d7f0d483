/*
 * Pooled step that moves the map by a screen offset. It takes the view center from e and f, or the
 * point i, j when h is set, and subtracts the offset l, m. It then converts that screen point to
 * map coordinates, passes them to mapState.l and calls d(). n counts each instance built by the
 * constructor, so reuse from the pool does not raise it.
 */
package com.autonavi.base.amap.mapcore.p;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import pool.ObjectPool;

public class c_2 extends a_2 {
   private static final ObjectPool<c_2> o = new ObjectPool<>(1024);
   static int n;
   public float l = 0.0F;
   public float m = 0.0F;

   public c_2(int id, float offsetX, float offsetY) {
      super(id);
      this.l = offsetX;
      this.m = offsetY;
      ++n;
   }

   public static void h() {
      o.clear();
   }

   /**
    * Synchronized, so two callers of i cannot interleave the acquire and the reset; a reused
    * object is cleared with d() before it takes the new id and offset.
    */
   public static synchronized c_2 i(int id, float offsetX, float offsetY) {
      c_2 animation = o.acquire();
      if (animation == null) {
         animation = new c_2(id, offsetX, offsetY);
      } else {
         animation.d();
         animation.k(id, offsetX, offsetY);
      }

      return animation;
   }

   private void k(int id, float offsetX, float offsetY) {
      this.f(id);
      this.l = offsetX;
      this.m = offsetY;
   }

   @Override
   public void e(GLMapState mapState) {
      int offsetX = (int) this.l;
      int offsetY = (int) this.m;
      float centerX = (float) (this.e >> 1);
      float centerY = (float) (this.f >> 1);
      if (this.h) {
         centerX = (float) this.i;
         centerY = (float) this.j;
      }

      // Example: a 1080 by 1920 view with offset (100, -50) gives center (540, 960) and screen
      // point (440, 1010). The offsets are truncated to int first, so 2.7 counts as 2.
      int x = (int) (centerX - (float) offsetX);
      int y = (int) (centerY - (float) offsetY);
      IPoint point = IPoint.a();
      this.g(mapState, x, y, point);
      mapState.l(point.x, point.y);
      mapState.d();
      // The point obtained from IPoint.a() above is handed back through c() once its coordinates
      // have been used.
      point.c();
   }

   @Override
   public int a() {
      return 0;
   }

   public void j() {
      o.release(this);
   }
}
