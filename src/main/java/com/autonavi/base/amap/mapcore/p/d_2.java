/*
 * Pooled rotation step that adds n to the angle read by mapState.i() and applies the sum through
 * j. With g set it only rotates. Otherwise, when the pivot (l, m, or i, j when h is set) has a
 * positive coordinate, it converts the pivot to map coordinates before and after rotating. It then
 * moves the position through l so that the pivot stays at the same place on screen.
 */
package com.autonavi.base.amap.mapcore.p;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import pool.ObjectPool;

public class d_2 extends a_2 {
   private static final ObjectPool<d_2> o = new ObjectPool<>(256);
   public float n = 0.0F;
   public int l = 0;
   public int m = 0;

   public d_2(int id, float angle, int pivotX, int pivotY) {
      super(id);
      this.k(id, angle, pivotX, pivotY);
      this.n = angle;
      this.l = pivotX;
      this.m = pivotY;
   }

   public static void h() {
      o.clear();
   }

   public static d_2 i(int id, float angle, int pivotX, int pivotY) {
      d_2 animation = o.acquire();
      if (animation == null) {
         animation = new d_2(id, angle, pivotX, pivotY);
      } else {
         animation.d();
         animation.k(id, angle, pivotX, pivotY);
      }

      return animation;
   }

   private void k(int id, float angle, int pivotX, int pivotY) {
      this.f(id);
      this.n = angle;
      this.l = pivotX;
      this.m = pivotY;
   }

   @Override
   public void e(GLMapState mapState) {
      float angle = mapState.i() + this.n;
      if (this.g) {
         mapState.j(angle);
         mapState.d();
      } else {
         int pivotX = this.l;
         int pivotY = this.m;
         if (this.h) {
            pivotX = this.i;
            pivotY = this.j;
         }

         IPoint pivotPoint;
         IPoint movedPoint;
         // A pivot of (0, 0), or one with no coordinate above zero, skips both conversions, so
         // only the angle changes.
         if (pivotX > 0 || pivotY > 0) {
            pivotPoint = IPoint.a();
            movedPoint = IPoint.a();
            this.g(mapState, pivotX, pivotY, pivotPoint);
            mapState.l(pivotPoint.x, pivotPoint.y);
         } else {
            movedPoint = null;
            pivotPoint = null;
         }

         mapState.j(angle);
         mapState.d();
         // Shift the center so the pivot keeps its screen position
         if (pivotX > 0 || pivotY > 0) {
            this.g(mapState, pivotX, pivotY, movedPoint);
            if (pivotPoint != null) {
               // 2P - M reflects the point after rotation across the point before it. For example,
               // P (100, 200) and M (110, 190) give (90, 210), which cancels the pivot's drift.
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
      return 2;
   }

   public void j() {
      o.release(this);
   }
}
