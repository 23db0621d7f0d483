/*
 * Pooled step that adds l to the value read by mapState.m(), writes the sum through mapState.e and
 * then calls d(). The flags work differently from d_2. With h set, only that change is applied.
 * With g set, the view center (e and f halved) is the pivot; otherwise the pivot is m, n. When the
 * pivot has a positive coordinate, its map point is taken before and after the change, and the
 * position is corrected through l so the pivot keeps its place on screen.
 */
package com.autonavi.base.amap.mapcore.p;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import pool.ObjectPool;

public class e_2 extends a_2 {
   private static final ObjectPool<e_2> o = new ObjectPool<>(256);
   public float l = 0.0F;
   public int m = 0;
   public int n = 0;

   public e_2(int id, float angle, int pivotX, int pivotY) {
      super(id);
      this.l(id, angle, pivotX, pivotY);
   }

   public static void h() {
      o.clear();
   }

   public static e_2 i(int id, float angle, int pivotX, int pivotY) {
      e_2 animation = o.acquire();
      if (animation == null) {
         animation = new e_2(id, angle, pivotX, pivotY);
      } else {
         animation.d();
         animation.l(id, angle, pivotX, pivotY);
      }

      return animation;
   }

   private void k(GLMapState mapState) {
      float angle = this.l;
      mapState.e(mapState.m() + angle);
      mapState.d();
   }

   private void l(int id, float angle, int pivotX, int pivotY) {
      this.f(id);
      this.l = angle;
      this.m = pivotX;
      this.n = pivotY;
   }

   @Override
   public void e(GLMapState mapState) {
      if (this.h) {
         this.k(mapState);
      } else {
         int pivotX = this.m;
         int pivotY = this.n;
         if (this.g) {
            // e >> 1 halves the size, so a 720 by 1280 view gives the pivot (360, 640).
            pivotX = this.e >> 1;
            pivotY = this.f >> 1;
         }

         IPoint pivotPoint;
         IPoint movedPoint;
         if (pivotX > 0 || pivotY > 0) {
            pivotPoint = IPoint.a();
            movedPoint = IPoint.a();
            this.g(mapState, pivotX, pivotY, pivotPoint);
            mapState.l(pivotPoint.x, pivotPoint.y);
         } else {
            movedPoint = null;
            pivotPoint = null;
         }

         this.k(mapState);
         // Shift the center so the pivot keeps its screen position
         if (pivotX > 0 || pivotY > 0) {
            this.g(mapState, pivotX, pivotY, movedPoint);
            if (pivotPoint != null) {
               // This is the same correction as in d_2: a pivot at map point (500, 300) that
               // drifts to (520, 280) gives (480, 320).
               mapState.l(pivotPoint.x * 2 - movedPoint.x, pivotPoint.y * 2 - movedPoint.y);
            }

            mapState.d();
         }

         if (pivotPoint != null) {
            pivotPoint.c();
         }

         if (movedPoint != null) {
            movedPoint.c();
         }
      }

   }

   @Override
   public int a() {
      return 1;
   }

   public void j() {
      o.release(this);
   }
}
