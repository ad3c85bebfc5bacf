// The Velrora SDK's SWIG interface: the build generates the Java classes and C++ wrapper from it.
%module(directors="1") VelroraSDK

%include "std_string.i"
%include "enums.swg"
SWIG_JAVABODY_PROXY(public, public, SWIGTYPE)

%feature("director") IToolboxCallback;
%newobject createToolbox;
%pragma(java) jniclasscode=%{
  static { System.loadLibrary("VelroraSDK"); }
%}

%{
#include "VelroraSDK.h"
%}
%include "VelroraSDK.h"
