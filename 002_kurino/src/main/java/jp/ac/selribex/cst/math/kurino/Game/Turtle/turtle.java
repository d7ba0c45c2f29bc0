/*
 * Holds one turtle's position, heading, color, width and registers A, B and Z, and moves it on a
 * grid whose y axis grows downward. Heading, color and width change through inc, which wraps them
 * to 0..7. stepX and stepY turn a heading into a one-pixel step. The screen size used by center is
 * shared by all turtles and changed by resize.
 */
package jp.ac.selribex.cst.math.kurino.Game.Turtle;

// 座標情報や進んでいく方向を持つtuu亀を表すクラス
public class turtle {
	public static final int DEFAULT_X_WIDTH=640;
	public static final int DEFAULT_Y_WIDTH=480;
	//tuu亀が初期状態で向いている方角
	// :       N          0
	// :   NW       NE   7 1
	// : W             E  6 2
	// :   SW       SE   5 3
	// :       S          4
	static final int NORTH=0;
	// 方向と色の最大
	static final int DIRMAX=8;
	static final int COLORMAX=8;
	static final int RANDOMMAX=8;
	static int x_width=DEFAULT_X_WIDTH; // default width
	static int y_width=DEFAULT_Y_WIDTH; // default height

	static int stepX[] = new int[DIRMAX];
	static int stepY[] = new int[DIRMAX];
	static {
		// The index is the heading, clockwise from north at 0; north is y -1 because screen y
		// grows downward.
		stepX[0]= 0; stepY[0] = -1;
		stepX[1]= 1; stepY[1] = -1;
		stepX[2]= 1; stepY[2] =  0;
		stepX[3]= 1; stepY[3] =  1;
		stepX[4]= 0; stepY[4] =  1;
		stepX[5]=-1; stepY[5] =  1;
		stepX[6]=-1; stepY[6] =  0;
		stepX[7]=-1; stepY[7] = -1;
	}
	static void resize(int x,int y) {
		x_width=x;
		y_width=y;
	}

	//乱数関数
	static NRand randomReg=new NRand(RANDOMMAX);
	static int rand(){
		return (int)randomReg.rand();
	}
	
	// アクセサ関数
	// レジスタA B Z 方向 X座標 Y座標 幅 色
	int regA,regB,regZ;
	int dir; // 向き
	int color; // 色
	int width; // 幅
	int posX,posY;

	void moveTo(int x,int y)	{ posX=x; posY=y; }
	// 北向き
	void north() { dir=NORTH; }
	// 中心に移動
	void center()		{ moveTo(x_width/2,y_width/2); }
	// レジスタをクリア
	void clear()	{regA=regB=0; }
	void black()	{ color=0; }
	void min()	{ width=1; }

	//初期状態化
	// 北向き + 中心に移動 + クリア + 黒 + 幅１
	void init() {
		north(); center(); clear();
		black(); min();
	}
	// 左右にrotしたり色を変えたりするときのための操作
	int inc(int r,int a){
		// Masking with 7 wraps both ways: inc(6,3) gives 1 and inc(0,-1) gives 7, so width 7
		// enlarged by 1 becomes 0.
		r+=a;
		return r&0x07;
	}
	
	void copy(turtle t){
		regA=t.regA; regB=t.regB; regZ=t.regZ;
		dir=t.dir;
		posX=t.posX; posY=t.posY;
		color=t.color; width=t.width;
	}

	turtle() {
		init();
	}
	
	/**
	 * Skips init and takes every field from t.
	 */
	turtle(turtle t) {
		copy(t);
	}
	
	// 方向操作
	void turn() {	turn(1); }
	void turn(int d){ dir=inc(dir,d); }
	// 色変更
	void change() { change(1); }
	void change(int d){ color=inc(color,d); }
	int  getColor() { return color; }
	//幅変更
	void enlarge() { enlarge(1); }
	void enlarge(int d) { width=inc(width,d); }
	int getSize() { return width; }
	//移動
	void forward(int d) {
		// Diagonal headings move both axes by d; heading 3 with forward(5) from (320,240) lands at
		// (325,245).
		moveTo(posX+d*stepX[dir],posY+d*stepY[dir]);
	}
	void forward() { forward(1); }
	int getX(){ return posX; }
	int getY(){ return posY; }
	int getDir() { return dir; }
	void incA(int d){ regA+=d; }
	void decA(int d){ regA-=d; }
	void incA() { incA(1); }
	void decA() { decA(1); }
	int  getA() { return regA; }
	void incB(int d){ regB+=d; }
	void decB(int d){ regB-=d; }
	void incB() { incB(1); }
	void decB() { decB(1); }
	int  getB() { return regB; }
	void setZ(int d){ regZ=d; }
	int  getZ() { return regZ; }
}
