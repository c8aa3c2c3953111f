/*
 * Restates the MessageOrBuilder reflection methods, giving the message and its builder one
 * descriptor-driven read path over fields, oneofs and unknown data.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SportsHeaderWidgetOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    boolean isInitialized();
    
    List<String> findInitializationErrors();

    
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    /**
     * For a singular field without presence, such as a proto3 scalar, this is true only when the
     * value differs from its default.
     */
    boolean hasField(FieldDescriptor field);

    
    Object getField(FieldDescriptor field);

    
    int getRepeatedFieldCount(FieldDescriptor field);

    
    /**
     * The index must be at least zero and below getRepeatedFieldCount for the same field.
     */
    Object getRepeatedField(FieldDescriptor field, int index);

    
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
